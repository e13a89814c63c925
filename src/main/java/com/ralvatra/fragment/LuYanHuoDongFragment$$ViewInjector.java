/*
 * Binds the four views of LuYanHuoDongFragment's layout to its fields and clears them again.
 * inject looks up each view by id through the ButterKnife finder, which fails when the id is
 * missing, then casts it to the field's type. reset sets the same four fields to null, and the
 * fragment's response callbacks test swipeRefreshLayout for null so they stop once this has
 * happened.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class LuYanHuoDongFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LuYanHuoDongFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  public static void reset(LuYanHuoDongFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
