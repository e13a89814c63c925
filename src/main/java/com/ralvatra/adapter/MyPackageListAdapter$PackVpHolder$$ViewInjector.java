/*
 * Looks up the vp_package ViewPager in source and stores it in PackVpHolder.vpPackage, failing if
 * the id is absent; reset clears that field again.
 */
package com.ralvatra.adapter;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MyPackageListAdapter$PackVpHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyPackageListAdapter.PackVpHolder target, Object source) {
    target.vpPackage = (ViewPager) finder.findRequiredView(source, R.id.vp_package, "field 'vpPackage'");
  }

  public static void reset(MyPackageListAdapter.PackVpHolder target) {
    target.vpPackage = null;
  }
}
