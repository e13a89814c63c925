/*
 * Wires the views of a YanBaoActivity into its fields and later clears them. inject asks the
 * finder for each of five required views by id inside source, casts each one to its field's type
 * and assigns it. reset sets the same five fields back to null, after which nothing may use them
 * until inject runs again.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class YanBaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YanBaoActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  public static void reset(YanBaoActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
