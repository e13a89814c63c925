/*
 * Binds the tab strip, pager, cover overlay, preheat view and custom title of the projects layout
 * into ProjectsFragment fields, and clears them.
 */
package com.ralvatra.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.CustomViewPage;

public class ProjectsFragment$$ViewInjector {
  public static void inject(Finder finder, final ProjectsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (CustomViewPage) view;
    view = finder.findRequiredView(source, R.id.cover_view, "field 'cover_view'");
    target.cover_view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view_preheat, "field 'view_preheat'");
    // No cast here, because the field is declared as a plain View.
    target.view_preheat = view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'cTitle'");
    target.cTitle = (CustomTitle) view;
  }

  /**
   * Nulls each bound field so the fragment no longer holds those views.
   */
  public static void reset(ProjectsFragment target) {
    target.tabs = null;
    target.pager = null;
    target.cover_view = null;
    target.view_preheat = null;
    target.cTitle = null;
  }
}
