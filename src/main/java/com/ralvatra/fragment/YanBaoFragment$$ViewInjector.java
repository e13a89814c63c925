/*
 * Binds the four views that YanBaoFragment uses from its layout, and clears them again. inject
 * looks up each id through the given finder, which fails when a view is missing, and casts the
 * view to the field's type. reset nulls the same fields so the fragment no longer holds those
 * views.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

// Generated code from Butter Knife. Do not modify!
public class YanBaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.YanBaoFragment target, Object source) {
    target.swipeRefreshLayout = ((com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"));
    target.recyclerView = ((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
    target.layout_empty = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"));
    target.layout_progress = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'"));
  }

  public static void reset(com.ralvatra.fragment.YanBaoFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
