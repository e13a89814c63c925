/*
 * Binds the five views of the project comment fragment from an inflated source into its fields,
 * and clears them again. inject must run before those fields are read, and reset sets them all to
 * null so the fragment stops holding the views.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class XiangMuQingKuangDianPingFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name when the id
   * is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final XiangMuQingKuangDianPingFragment target, Object source) {
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.tv_empty_tips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    target.ll_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
  }

  public static void reset(XiangMuQingKuangDianPingFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
    target.ll_view = null;
  }
}
