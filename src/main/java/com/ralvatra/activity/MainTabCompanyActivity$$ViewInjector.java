/*
 * Binds this activity's views: inject looks up the pager and the three tab layouts by id through
 * findRequiredView, and reset nulls both fields again.
 */
package com.ralvatra.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomViewPage;
import com.ralvatra.view.combinelayout.MainTabBottomLayout;

public class MainTabCompanyActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ralvatra.activity.MainTabCompanyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (CustomViewPage)view;
    // The list keeps the order tab0, tab1, tab2, and the activity uses that position as the tab
    // index.
    target.tabs = finder.listOf(
        (MainTabBottomLayout) finder.findRequiredView(source, R.id.tab0, "tabs"),
        (MainTabBottomLayout) finder.findRequiredView(source, R.id.tab1, "tabs"),
        (MainTabBottomLayout) finder.findRequiredView(source, R.id.tab2, "tabs")
    );
  }

  public static void reset(com.ralvatra.activity.MainTabCompanyActivity target) {
    target.viewPager = null;
    target.tabs = null;
  }
}
