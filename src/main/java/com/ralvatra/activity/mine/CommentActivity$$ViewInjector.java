/*
 * Binds the five view fields of a CommentActivity to views looked up through a ButterKnife finder,
 * casting each view to its field's type, and clears the same fields again in reset.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class CommentActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView with a field description, so a missing id fails here
   * instead of leaving a null field; each cast assumes the found view has that field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.CommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  /**
   * Sets every field that inject bound back to null, so the activity stops holding references to
   * its views.
   */
  public static void reset(com.ralvatra.activity.mine.CommentActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
