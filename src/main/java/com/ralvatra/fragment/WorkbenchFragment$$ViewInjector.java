/*
 * Binds WorkbenchFragment's tab layout and view pager fields to the views with ids tl and vp found
 * in source, with the finder failing if either is missing; reset sets both fields back to null.
 */
package com.ralvatra.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;

public class WorkbenchFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.WorkbenchFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = (CommonTabLayout) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(com.ralvatra.fragment.WorkbenchFragment target) {
    target.mCommonTabLayout = null;
    target.mViewPager = null;
  }
}
