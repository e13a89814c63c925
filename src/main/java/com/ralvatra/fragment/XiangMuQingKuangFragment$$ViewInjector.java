/*
 * Binds the fragment's five view fields from a root view by resource id and clears them again.
 * inject looks up each view through the ButterKnife Finder and casts it to the field's declared
 * type. reset nulls the same five fields, so the fields hold views only between inject and reset.
 */
package com.ralvatra.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class XiangMuQingKuangFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.XiangMuQingKuangFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when source has no view
    // with that id, so injection stops at the first missing id.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    target.tv_empty_tips = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = (android.widget.LinearLayout) view;
  }

  public static void reset(com.ralvatra.fragment.XiangMuQingKuangFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
    target.ll_view = null;
  }
}
