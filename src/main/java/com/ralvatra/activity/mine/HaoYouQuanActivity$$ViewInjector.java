/*
 * Copies three views from a layout source into HaoYouQuanActivity fields and clears them again.
 * inject looks each id up with findRequiredView, which fails with the quoted field name when a
 * view is missing, and casts the view to the field type. reset sets the same three fields to null.
 */
package com.ralvatra.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class HaoYouQuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HaoYouQuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
    target.ctl_item = (CommonTabLayout) view;
    view = finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
    target.vp_item = (ViewPager) view;
  }

  public static void reset(HaoYouQuanActivity target) {
    target.ctitle = null;
    target.ctl_item = null;
    target.vp_item = null;
  }
}
