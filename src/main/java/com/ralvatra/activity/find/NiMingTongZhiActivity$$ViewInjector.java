/*
 * Binds the five view fields of NiMingTongZhiActivity from its inflated layout and clears them
 * again. inject looks up each view by resource id through the ButterKnife finder and casts it to
 * the field's type. reset sets the same fields back to null, so inject must run before the
 * activity touches any of them.
 */
package com.ralvatra.activity.find;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class NiMingTongZhiActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is not found in source, so
   * every one of these five views must exist in the activity layout.
   */
  public static void inject(ButterKnife.Finder finder, final NiMingTongZhiActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  public static void reset(NiMingTongZhiActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
