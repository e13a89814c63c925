/*
 * Connects six view fields of NiMingSheQuFragment to views looked up by resource ID, and
 * disconnects them later. inject casts each found view to its field's type, and reset nulls those
 * same six fields so the fragment stops holding references into the view hierarchy.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class NiMingSheQuFragment$$ViewInjector {
  /**
   * Each string passed to findRequiredView names the field in the error raised when that ID is not
   * present in source.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.NiMingSheQuFragment target, Object source) {
    target.swipeRefreshLayout = ((com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"));
    target.pro_recycler_view = ((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.pro_recycler_view, "field 'pro_recycler_view'"));
    target.layout_empty = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"));
    target.layout_progress = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'"));
    target.toolbar = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"));
    target.iv_fabu_title = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_fabu_title, "field 'iv_fabu_title'"));
  }

  public static void reset(com.ralvatra.fragment.NiMingSheQuFragment target) {
    target.swipeRefreshLayout = null;
    target.pro_recycler_view = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.toolbar = null;
    target.iv_fabu_title = null;
  }
}
