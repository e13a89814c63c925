/*
 * Copies the views of the search screen's layout into the fields of SearchTouTiaoActivity and
 * later clears them. inject looks up each id on the source through ButterKnife's Finder and casts
 * the result to the field's type. reset sets the same twelve fields back to null, so it belongs
 * after the views are no longer needed.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class SearchTouTiaoActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is absent and
   * names the quoted field in its message. A view of another class fails at the cast. The layout
   * must therefore hold all twelve ids, each with the matching view type.
   */
  public static void inject(ButterKnife.Finder finder, SearchTouTiaoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.layout_search_default, "field 'defaultSearchLayout'");
    target.defaultSearchLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_label_hot, "field 'hotLabelTv'");
    target.hotLabelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tcl_hot, "field 'tcl_hot'");
    target.tcl_hot = (TagCloudLayout) view;
    view = finder.findRequiredView(source, R.id.tv_label_history, "field 'historyLabelTv'");
    target.historyLabelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tcl_history, "field 'tcl_history'");
    target.tcl_history = (TagCloudLayout) view;
    view = finder.findRequiredView(source, R.id.iv_clear_history, "field 'clearHistoryLl'");
    target.clearHistoryLl = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_clear_history2, "field 'tv_clear_history2'");
    target.tv_clear_history2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = (EmptyUniversalLayout) view;
  }

  /**
   * After reset, any code that still reaches these fields sees null; initHotwordsListData checks
   * hotLabelTv for exactly that case.
   */
  public static void reset(SearchTouTiaoActivity target) {
    target.ll_back = null;
    target.et_search_content = null;
    target.defaultSearchLayout = null;
    target.hotLabelTv = null;
    target.tcl_hot = null;
    target.historyLabelTv = null;
    target.tcl_history = null;
    target.clearHistoryLl = null;
    target.tv_clear_history2 = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;
  }
}
