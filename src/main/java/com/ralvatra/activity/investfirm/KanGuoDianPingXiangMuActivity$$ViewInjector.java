/*
 * Binds six views of KanGuoDianPingXiangMuActivity into its package-private fields, and later
 * clears them. inject looks up each layout id through the ButterKnife Finder on the given source
 * and casts the view to the field's declared type. reset nulls the same six fields. Both methods
 * must list exactly the ids and fields that carry @InjectView in the activity.
 */
package com.ralvatra.activity.investfirm;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class KanGuoDianPingXiangMuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KanGuoDianPingXiangMuActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and the description string
    // names the field in that failure. The cast on the next line throws if the layout holds a
    // different view type.
    view = finder.findRequiredView(source, R.id.ct_title, "field 'ct_title'");
    target.ct_title = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
    target.ctl_item = (CommonTabLayout) view;
    view = finder.findRequiredView(source, R.id.tv_jin_yi_zhou_cha_kan, "field 'tv_jin_yi_zhou_cha_kan'");
    target.tv_jin_yi_zhou_cha_kan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jin_yi_zhou, "field 'tv_jin_yi_zhou'");
    target.tv_jin_yi_zhou = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_jin_yi_zhou, "field 'll_jin_yi_zhou'");
    target.ll_jin_yi_zhou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
    target.vp_item = (ViewPager) view;
  }

  public static void reset(KanGuoDianPingXiangMuActivity target) {
    // After reset, the activity no longer holds references to these views, so any access before
    // the next inject sees null.
    target.ct_title = null;
    target.ctl_item = null;
    target.tv_jin_yi_zhou_cha_kan = null;
    target.tv_jin_yi_zhou = null;
    target.ll_jin_yi_zhou = null;
    target.vp_item = null;
  }
}
