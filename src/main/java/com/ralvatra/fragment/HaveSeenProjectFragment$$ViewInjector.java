/*
 * Binds the four views that HaveSeenProjectFragment uses from its inflated layout into the
 * fragment's fields, and clears them again. inject must run before the fragment touches these
 * views, and reset leaves each of them null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HaveSeenProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.HaveSeenProjectFragment target, Object source) {
    target.rv_have_seen = (RecyclerView) finder.findRequiredView(source, R.id.rv_have_seen, "field 'rv_have_seen'");
    target.ll_empty_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
    target.tv_empty_view = (TextView) finder.findRequiredView(source, R.id.tv_empty_view, "field 'tv_empty_view'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  /**
   * Nulls the same four fields that inject set. Callbacks that check a field such as
   * layout_progress for null can then tell that the views are gone.
   */
  public static void reset(com.ralvatra.fragment.HaveSeenProjectFragment target) {
    target.rv_have_seen = null;
    target.ll_empty_view = null;
    target.tv_empty_view = null;
    target.layout_progress = null;
  }
}
