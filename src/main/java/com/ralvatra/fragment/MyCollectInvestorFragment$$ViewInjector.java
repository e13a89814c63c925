/*
 * Connects a MyCollectInvestorFragment to its layout. inject finds four views by id through the
 * ButterKnife Finder, casts each one and stores it on the target, and reset sets those four fields
 * back to null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;

public class MyCollectInvestorFragment$$ViewInjector {
  /**
   * Each field name in the description strings is there so a failed lookup can say which view was
   * missing. The casts must match the declared field types.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.MyCollectInvestorFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = (EmptyUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = (LinearLayout) view;
  }

  /**
   * Leaves all four view fields null. The callbacks rely on this when they check
   * swipeRefreshLayout before touching views.
   */
  public static void reset(com.ralvatra.fragment.MyCollectInvestorFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.ll_view = null;
  }
}
