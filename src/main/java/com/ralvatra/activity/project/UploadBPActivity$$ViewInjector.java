/*
 * Binds UploadBPActivity's five view fields to their layout views by id, and clears them again in
 * reset.
 */
package com.ralvatra.activity.project;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.CustomViewPager;

public class UploadBPActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so the layout passed as source must contain all five ids;
   * the quoted field name is the label for that view.
   */
  public static void inject(ButterKnife.Finder finder, final UploadBPActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.tabs = (TabLayout) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.pager = (CustomViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'pager'");
    target.tv_scanning = (TextView) finder.findRequiredView(source, R.id.tv_scanning, "field 'tv_scanning'");
    target.tv_update_list = (TextView) finder.findRequiredView(source, R.id.tv_update_list, "field 'tv_update_list'");
  }

  /**
   * Sets the same five fields back to null so the activity stops holding references to the views.
   */
  public static void reset(UploadBPActivity target) {
    target.ctitle = null;
    target.tabs = null;
    target.pager = null;
    target.tv_scanning = null;
    target.tv_update_list = null;
  }
}
