/*
 * Binds ProjectReportFragemntOrigin's title bar, tab strip and pager to views by ID, and nulls
 * them again in reset. The tab strip is looked up by R.id.projects_tabs even though its field is
 * named xTabLayout.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectReportFragemntOrigin$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.ProjectReportFragemntOrigin target, Object source) {
    target.ct_title = ((com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ct_title, "field 'ct_title'"));
    target.xTabLayout = ((com.androidkun.xtablayout.XTabLayout) finder.findRequiredView(source, R.id.projects_tabs, "field 'xTabLayout'"));
    target.vp_item = ((android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'"));
  }

  public static void reset(com.ralvatra.fragment.ProjectReportFragemntOrigin target) {
    target.ct_title = null;
    target.xTabLayout = null;
    target.vp_item = null;
  }
}
