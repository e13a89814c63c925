/*
 * Looks up five required views in the source (title, swipe-refresh layout, headline list, empty
 * layout and progress layout) and casts each into the matching FinancingHeadlinesActivity field.
 * reset clears all five fields so the activity no longer holds the views.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class FinancingHeadlinesActivity$$ViewInjector {
  /**
   * Each cast throws ClassCastException if the view found under an id has a different type than
   * the field, for example a view that is not a LinearLayout under layout_progress.
   */
  public static void inject(ButterKnife.Finder finder, final FinancingHeadlinesActivity target, Object source) {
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

  public static void reset(FinancingHeadlinesActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
