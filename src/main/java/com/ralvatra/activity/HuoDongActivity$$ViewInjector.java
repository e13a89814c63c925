/*
 * Binds the six view fields of HuoDongActivity to views found by id, and clears them again. inject
 * looks each id up in source, casts the view to the field's type and assigns it straight to the
 * target's field. reset sets all six fields back to null, so code that reads them after that must
 * check for null.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class HuoDongActivity$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView fails when the id is absent from source, and its
   * last argument names the field in that failure. A view of a different type makes the cast throw
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.HuoDongActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  /**
   * Only the references are cleared; the views themselves are left untouched.
   */
  public static void reset(com.ralvatra.activity.HuoDongActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.layout_progress = null;
  }
}
