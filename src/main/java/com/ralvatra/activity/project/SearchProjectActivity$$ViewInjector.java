/*
 * Binds the search screen's view fields to the views in its inflated layout by resource id, and
 * clears them again. inject looks up each of nineteen fields through the ButterKnife Finder and
 * casts the result to the field's type. reset sets the same nineteen fields back to null, so the
 * two lists must stay in step with the @InjectView fields of SearchProjectActivity.
 */
package com.ralvatra.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.LimitListView;

public class SearchProjectActivity$$ViewInjector {
  /**
   * findRequiredView is used for every id, so a layout lacking any of these ids fails here instead
   * of leaving a null field. source is whatever the Finder searches, such as the activity or a
   * view.
   */
  public static void inject(Finder finder, SearchProjectActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    // ClearEditText is named in full here because it is not among the imports.
    target.et_search_content = (com.ralvatra.view.ClearEditText) finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.phaseLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_phase, "field 'phaseLl'");
    target.turnLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_turn, "field 'turnLl'");
    target.tradeStatusLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_trade_status, "field 'tradeStatusLl'");
    target.phaseTv = (TextView) finder.findRequiredView(source, R.id.tv_phase, "field 'phaseTv'");
    target.turnTv = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'turnTv'");
    target.tradeStatusTv = (TextView) finder.findRequiredView(source, R.id.tv_trade_status, "field 'tradeStatusTv'");
    target.defaultSearchLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_search_default, "field 'defaultSearchLayout'");
    target.topFilterLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_top_filter, "field 'topFilterLayout'");
    target.hotLabelTv = (TextView) finder.findRequiredView(source, R.id.tv_label_hot, "field 'hotLabelTv'");
    target.hotGridView = (LimitGridView) finder.findRequiredView(source, R.id.gv_hot, "field 'hotGridView'");
    target.historyLabelTv = (TextView) finder.findRequiredView(source, R.id.tv_label_history, "field 'historyLabelTv'");
    target.historyListView = (LimitListView) finder.findRequiredView(source, R.id.lv_history, "field 'historyListView'");
    target.clearHistoryTv = (TextView) finder.findRequiredView(source, R.id.tv_clear_history, "field 'clearHistoryTv'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.tv_empty_tips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
  }

  /**
   * Drops every view reference injected above so the activity no longer holds them. A field added
   * to inject must be nulled here as well.
   */
  public static void reset(SearchProjectActivity target) {
    target.ctitle = null;
    target.et_search_content = null;
    target.phaseLl = null;
    target.turnLl = null;
    target.tradeStatusLl = null;
    target.phaseTv = null;
    target.turnTv = null;
    target.tradeStatusTv = null;
    target.defaultSearchLayout = null;
    target.topFilterLayout = null;
    target.hotLabelTv = null;
    target.hotGridView = null;
    target.historyLabelTv = null;
    target.historyListView = null;
    target.clearHistoryTv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
  }
}
