/*
 * Binds the twenty view fields of FinancingProjectActivity to views in an inflated layout, and
 * clears them again. inject looks up each id through the ButterKnife Finder and casts the result
 * to the field's declared type. reset sets the same twenty fields back to null. inject must run
 * after the layout is inflated, or the required lookups fail.
 */
package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FinancingProjectActivity$$ViewInjector {
  /**
   * source is the object the finder searches for the ids, and target is the activity whose
   * package-private fields are assigned. The quoted "field '…'" text only labels the field in the
   * error raised for a missing view. If a view's class differs from the field type, the cast
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.FinancingProjectActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so each of these views
    // must exist in activity_financing_project.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_search_content, "field 'tv_search_content'");
    target.tv_search_content = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_filt, "field 'll_filt'");
    target.ll_filt = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_filt1, "field 'll_filt1'");
    target.ll_filt1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_filt2, "field 'll_filt2'");
    target.ll_filt2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_filt3, "field 'll_filt3'");
    target.ll_filt3 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_filt4, "field 'll_filt4'");
    target.ll_filt4 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_filt1, "field 'tv_filt1'");
    target.tv_filt1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_filt2, "field 'tv_filt2'");
    target.tv_filt2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_filt3, "field 'tv_filt3'");
    target.tv_filt3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_filt4, "field 'tv_filt4'");
    target.tv_filt4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_filt1, "field 'iv_filt1'");
    target.iv_filt1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_filt2, "field 'iv_filt2'");
    target.iv_filt2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_filt3, "field 'iv_filt3'");
    target.iv_filt3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_filt4, "field 'iv_filt4'");
    target.iv_filt4 = (android.widget.ImageView) view;
    // Here the field name differs from the id: pro_swipe_refresh_layout fills swipeRefreshLayout.
    // Renaming either side means changing this line and reset together.
    view = finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.pro_financing_project, "field 'pro_financing_project'");
    target.pro_financing_project = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (com.ralvatra.view.combinelayout.EmptyUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the activity keeps no references to the views
   * afterwards. Any code that reads these fields after reset will see null.
   */
  public static void reset(com.ralvatra.activity.project.FinancingProjectActivity target) {
    target.ll_back = null;
    target.tv_search_content = null;
    target.tv_title = null;
    target.ll_filt = null;
    target.ll_filt1 = null;
    target.ll_filt2 = null;
    target.ll_filt3 = null;
    target.ll_filt4 = null;
    target.tv_filt1 = null;
    target.tv_filt2 = null;
    target.tv_filt3 = null;
    target.tv_filt4 = null;
    target.iv_filt1 = null;
    target.iv_filt2 = null;
    target.iv_filt3 = null;
    target.iv_filt4 = null;
    target.swipeRefreshLayout = null;
    target.pro_financing_project = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
