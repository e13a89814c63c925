/*
 * Binds the fragment's nine view fields to views found in its inflated layout, and clears them
 * again. inject looks up each id once, in a fixed order, and casts the result to the field's
 * declared widget type; the string names the field in the error that ButterKnife raises when a
 * required view is absent. reset sets the same nine fields back to null, so the fragment holds no
 * views after it runs.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class InvestorInPMDFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field. A view of the wrong class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.InvestorInPMDFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.org_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_empty_tips, "field 'll_empty_tips'");
    target.ll_empty_tips = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_empty_tips, "field 'iv_empty_tips'");
    target.iv_empty_tips = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    target.tv_empty_tips = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_delivery, "field 'll_delivery'");
    target.ll_delivery = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tv_delivery'");
    target.tv_delivery = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.empty_package_layout, "field 'empty_package_layout'");
    target.empty_package_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.buy_package, "field 'buy_package'");
    target.buy_package = (TextView) view;
  }

  public static void reset(com.ralvatra.fragment.InvestorInPMDFragment target) {
    target.recyclerView = null;
    target.ll_empty_tips = null;
    target.iv_empty_tips = null;
    target.tv_empty_tips = null;
    target.ll_delivery = null;
    target.tv_delivery = null;
    target.layout_progress = null;
    target.empty_package_layout = null;
    target.buy_package = null;
  }
}
