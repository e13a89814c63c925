/*
 * Binds the six view fields of the project list screen to views found in a source, and clears them
 * again. inject must run before any field is read, and each lookup is required, so a missing id
 * fails injection. The swipeRefreshLayout field is looked up under the id
 * pro_swipe_refresh_layout, so here the field name and the id differ.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;

public class FindProjectActivity$$ViewInjector {
  /**
   * The description string passed with each lookup names the field that could not be bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.FindProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_content, "field 'tv_search_content'");
    target.tv_search_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (EmptyUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) view;
  }

  /**
   * Nulls all six fields; the callbacks in the activity test swipeRefreshLayout or recyclerView
   * for null afterwards and then skip their work.
   */
  public static void reset(com.ralvatra.activity.project.FindProjectActivity target) {
    target.tv_search_content = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.ll_back = null;
  }
}
