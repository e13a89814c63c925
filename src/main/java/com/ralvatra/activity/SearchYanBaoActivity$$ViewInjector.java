/*
 * Binds and releases the view fields of SearchYanBaoActivity. inject looks up each layout id in
 * source through the finder and casts the view into the matching field, and reset sets the same
 * ten fields back to null. inject must run before the activity touches any of these fields, and
 * after reset they stay null until the next inject.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class SearchYanBaoActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws when the id is absent and uses the description string to
   * name the field. Each cast must match the view's real class in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.SearchYanBaoActivity target, Object source) {
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.et_search_content = (ClearEditText) finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.defaultSearchLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_search_default, "field 'defaultSearchLayout'");
    target.historyLabelTv = (TextView) finder.findRequiredView(source, R.id.tv_label_history, "field 'historyLabelTv'");
    target.tcl_history = (TagCloudLayout) finder.findRequiredView(source, R.id.tcl_history, "field 'tcl_history'");
    target.clearHistoryLl = (ImageView) finder.findRequiredView(source, R.id.iv_clear_history, "field 'clearHistoryLl'");
    target.tv_clear_history2 = (TextView) finder.findRequiredView(source, R.id.tv_clear_history2, "field 'tv_clear_history2'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.empty_layout = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
  }

  /**
   * Clears exactly the fields inject set, so the activity no longer holds its views.
   */
  public static void reset(com.ralvatra.activity.SearchYanBaoActivity target) {
    target.ll_back = null;
    target.et_search_content = null;
    target.defaultSearchLayout = null;
    target.historyLabelTv = null;
    target.tcl_history = null;
    target.clearHistoryLl = null;
    target.tv_clear_history2 = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;
  }
}
