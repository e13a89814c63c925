/*
 * Binds the report fragment's view fields to the views in its inflated layout, and clears them
 * again. inject looks up each view by resource id through the Finder on the given source, then
 * casts it to the field's declared type. reset sets the same sixteen fields back to null, so the
 * fragment keeps no view references once reset has run.
 */
package com.ralvatra.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectReportItemFragemnt$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks one of these ids stops injection at that
   * field, and the description string names the field in that case. The cast fails if an id
   * belongs to a view of another class. The ids do not always match the field names:
   * selector_arrow_iv feeds timeFromIv and selector_arrow_iv1 feeds timeToIv.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.ProjectReportItemFragemnt target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget1, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) (view);
    view = finder.findRequiredView(source, R.id.swipe_target1, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) (view);
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    target.tv_empty_tips = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.header_recycler, "field 'recyelerViewHeader'");
    target.recyelerViewHeader = (com.ralvatra.view.RecyclerViewHeader) (view);
    view = finder.findRequiredView(source, R.id.comment_item_tv, "field 'commentItemTv'");
    target.commentItemTv = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.selector_arrow_iv, "field 'timeFromIv'");
    target.timeFromIv = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.selector_arrow_iv1, "field 'timeToIv'");
    target.timeToIv = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.time_arrow_iv, "field 'timeArrowIv'");
    target.timeArrowIv = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.comment_time_to_tv, "field 'timeToTv'");
    target.timeToTv = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.comment_time_from_tv, "field 'timeFromTv'");
    target.timeFromTv = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.csv_bing_zhuang_tu, "field 'csvBingZhuangTu'");
    target.csvBingZhuangTu = (com.ralvatra.view.piechart.CircleStatisticalView) (view);
    view = finder.findRequiredView(source, R.id.select_type_tv, "field 'selectTypeTv'");
    target.selectTypeTv = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = (com.github.mikephil.charting.charts.LineChart) (view);
    view = finder.findRequiredView(source, R.id.tv_buy_pack, "field 'bugPackTv'");
    target.bugPackTv = (android.widget.TextView) (view);
  }

  /**
   * This must mirror inject field for field. A field that is added to inject but not here keeps
   * its view after reset.
   */
  public static void reset(com.ralvatra.fragment.ProjectReportItemFragemnt target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
    target.ll_view = null;
    target.recyelerViewHeader = null;
    target.commentItemTv = null;
    target.timeFromIv = null;
    target.timeToIv = null;
    target.timeArrowIv = null;
    target.timeToTv = null;
    target.timeFromTv = null;
    target.csvBingZhuangTu = null;
    target.selectTypeTv = null;
    target.lineChart = null;
    target.bugPackTv = null;
  }
}
