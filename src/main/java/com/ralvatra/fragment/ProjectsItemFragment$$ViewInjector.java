/*
 * Binds three views of a ProjectsItemFragment by ButterKnife: inject looks each one up in source
 * by resource id and casts it into the target field, and reset sets the same three fields back to
 * null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;

public class ProjectsItemFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ralvatra.fragment.ProjectsItemFragment target, Object source) {
    
    // The description string names the field in the error that findRequiredView reports when the
    // id is missing from source.
    target.swipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.pro_recycler_view, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
  }

  public static void reset(com.ralvatra.fragment.ProjectsItemFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
