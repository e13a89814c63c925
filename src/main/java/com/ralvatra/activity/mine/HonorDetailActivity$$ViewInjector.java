/*
 * Copies the views of an HonorDetailActivity layout into the activity's fields and later clears
 * them. inject runs each resource id through the ButterKnife Finder, which fails with the quoted
 * field name when an id is missing, and reset drops the references.
 */
package com.ralvatra.activity.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class HonorDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.HonorDetailActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.sv_hone = (NestedScrollView) finder.findRequiredView(source, R.id.sv_hone, "field 'sv_hone'");
    // No cast here because v_frist is declared as a plain View.
    target.v_frist = finder.findRequiredView(source, R.id.v_frist, "field 'v_frist'");
    target.tv_call = (TextView) finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
  }

  /**
   * Sets every bound field back to null so the activity holds no views after unbinding.
   */
  public static void reset(com.ralvatra.activity.mine.HonorDetailActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.sv_hone = null;
    target.v_frist = null;
    target.tv_call = null;
  }
}
