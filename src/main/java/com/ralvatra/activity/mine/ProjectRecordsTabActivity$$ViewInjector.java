/*
 * Binds the eight annotated view fields of ProjectRecordsTabActivity and clears them again. inject
 * looks up each view by its resource id in source through the ButterKnife finder and casts it to
 * the field's declared type. reset sets every one of those fields back to null. Only the two
 * static methods exist, and they share no state.
 */
package com.ralvatra.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class ProjectRecordsTabActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from source. A view of another type fails at the cast, so the layout must hold all
   * eight ids with matching widget types.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.ProjectRecordsTabActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sample_iv, "field 'sampleIv'");
    target.sampleIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.no_pack_view, "field 'noPackView'");
    target.noPackView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.purchase_package, "field 'purchasePackage'");
    target.purchasePackage = (TextView) view;
    view = finder.findRequiredView(source, R.id.projects_tabs, "field 'projectsTabs'");
    target.projectsTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.report_viewpager, "field 'reportViewpager'");
    target.reportViewpager = (ViewPager) view;
  }

  /**
   * Sets the same eight fields as inject back to null, so the target keeps no references to the
   * views it was bound to.
   */
  public static void reset(com.ralvatra.activity.mine.ProjectRecordsTabActivity target) {
    target.ctitle = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.sampleIv = null;
    target.noPackView = null;
    target.purchasePackage = null;
    target.projectsTabs = null;
    target.reportViewpager = null;
  }
}
