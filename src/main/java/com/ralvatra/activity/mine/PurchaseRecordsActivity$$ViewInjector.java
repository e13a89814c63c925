/*
 * Binds the purchase-records screen's view fields to views found in a layout source, and later
 * clears them. inject looks up each required view by id and casts it to the field's type, and
 * reset sets the same five fields back to null, so the two lists must stay in step.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class PurchaseRecordsActivity$$ViewInjector {
  /**
   * Each lookup goes through the finder with a description naming the target field; the
   * layout_progress view is stored in ll_view.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.PurchaseRecordsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'll_view'");
    target.ll_view = (LinearLayout) view;
  }

  public static void reset(com.ralvatra.activity.mine.PurchaseRecordsActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.ll_view = null;
  }
}
