/*
 * Binds the three view fields of the industry filter screen to views found in a source, and clears
 * them again. inject must run before any of those fields is read, and reset drops the references.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.airbnb.lottie.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;

public class FiltIndustryActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * injection fail instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.FiltIndustryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, com.ralvatra.R.id.filter_choose_gri_view, "field 'filter_choose_gri_view'");
    target.filter_choose_gri_view = (LimitGridView) view;
  }

  /**
   * Nulls every field that inject set, so the target holds no views afterwards.
   */
  public static void reset(com.ralvatra.activity.project.FiltIndustryActivity target) {
    target.ctitle = null;
    target.scrollView = null;
    target.filter_choose_gri_view = null;
  }
}
