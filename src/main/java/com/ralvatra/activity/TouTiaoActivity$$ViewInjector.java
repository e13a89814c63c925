/*
 * Wires the headline screen's title bar, pull-to-refresh layout, list, empty layout and progress
 * layout from the inflated source into the activity's fields, and reset clears those same five
 * fields.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class TouTiaoActivity$$ViewInjector {
  /**
   * findRequiredView fails on any id the layout lacks and names the quoted field, so no field is
   * left null once this returns.
   */
  public static void inject(ButterKnife.Finder finder, final TouTiaoActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  /**
   * The activity's error callback returns early when swipeRefreshLayout is null, as it is after
   * this.
   */
  public static void reset(TouTiaoActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
