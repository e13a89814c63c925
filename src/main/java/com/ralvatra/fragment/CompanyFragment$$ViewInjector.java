/*
 * ButterKnife calls these for CompanyFragment: inject looks up five views by id in source and
 * casts each to its field type, and reset sets the same five fields to null.
 */
package com.ralvatra.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

/**
 * Binds the CompanyFragment view fields to views in its layout.
 */
public class CompanyFragment$$ViewInjector {
  public static void inject(Finder finder, final CompanyFragment target, Object source) {
    View view;
    // findRequiredView throws, quoting the field description, when the id is missing from the
    // layout, so a layout that drops any of these ids breaks injection at once.
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    // The cast must match the layout's widget class; a different type throws ClassCastException
    // here.
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = (AutoSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.create_project, "field 'create_project'");
    target.create_project = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fl_empty_bg, "field 'fl_empty_bg'");
    target.fl_empty_bg = (FrameLayout) view;
  }

  /**
   * Clears every bound view, so the fragment holds no references to its views after reset.
   */
  public static void reset(CompanyFragment target) {
    target.ctitle = null;
    target.swipe_refresh_layout = null;
    target.listview = null;
    target.create_project = null;
    target.fl_empty_bg = null;
  }
}
