/*
 * Binds the nine views of the project list screen to the activity's fields, and clears those
 * fields again. inject looks up each view by resource id in the given source and casts it to the
 * field's type. reset sets the same nine fields to null, so the activity stops referring to the
 * views. inject must run once the layout holds every id, because every lookup is required.
 */
package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectListActivityV400$$ViewInjector {
  /**
   * Each cast must match the view class declared in the layout; a different class there raises
   * ClassCastException at the assignment.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectListActivityV400 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (com.ralvatra.view.ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv'");
    target.sdv = (com.ralvatra.view.fresco.MySimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (android.widget.LinearLayout) view;
  }

  /**
   * Each field injected above is cleared here, so a new injected field needs a matching line in
   * both methods.
   */
  public static void reset(com.ralvatra.activity.project.ProjectListActivityV400 target) {
    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_share = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.sdv = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
