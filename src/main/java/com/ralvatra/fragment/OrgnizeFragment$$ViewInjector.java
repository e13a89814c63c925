/*
 * Binds the five views of the organization list layout into the matching fields of an
 * OrgnizeFragment, and clears those fields again.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;

public class OrgnizeFragment$$ViewInjector {
  /**
   * Looks up each view by id in source and casts it to the field's type; ButterKnife's
   * findRequiredView fails with the quoted field description if an id is absent, so the layout
   * must contain all five ids.
   */
  public static void inject(Finder finder, final OrgnizeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (AutoSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.org_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'");
    target.iv_tips = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) view;
  }

  /**
   * Nulls every field set by inject so the fragment drops its references to the views.
   */
  public static void reset(OrgnizeFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.ll_tips = null;
    target.iv_tips = null;
    target.tv_tips = null;
  }
}
