/*
 * Binds the fragment's four layout views (refresh layout, list, empty layout, progress layout) to
 * its fields by resource id, and reset sets those same fields back to null. findRequiredView
 * throws when an id is missing, so the layout must contain all four.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FinancingHeadlinesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.FinancingHeadlinesFragment target, Object source) {
    target.swipeRefreshLayout = (com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycler_list_financing, "field 'recyclerView'");
    target.layout_empty = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  /**
   * Must clear exactly the fields inject sets; the fragment's error callback checks
   * swipeRefreshLayout for null to tell whether the views are still bound.
   */
  public static void reset(com.ralvatra.fragment.FinancingHeadlinesFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
