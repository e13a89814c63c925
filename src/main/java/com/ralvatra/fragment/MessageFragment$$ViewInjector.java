/*
 * Binds MessageFragment's refresh layout, message RecyclerView, empty-state layout and entries row
 * by id from an inflated view, and sets those four fields to null on reset.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class MessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.MessageFragment target, Object source) {
    target.swipe_refresh_layout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    // The field name differs from the id: recyclerView is bound to R.id.chat_recycler_view, and
    // the string names the field in findRequiredView's error.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.chat_recycler_view, "field 'recyclerView'");
    target.layout_empty = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.ll_entries = (LinearLayout) finder.findRequiredView(source, R.id.ll_entries, "field 'll_entries'");
  }

  public static void reset(com.ralvatra.fragment.MessageFragment target) {
    target.swipe_refresh_layout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.ll_entries = null;
  }
}
