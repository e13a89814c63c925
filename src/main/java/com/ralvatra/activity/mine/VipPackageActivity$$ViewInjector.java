/*
 * Binds the four views that VipPackageActivity reads by id (title bar, pager, dot row and buy
 * button) into its fields, and clears those fields again through reset.
 */
package com.ralvatra.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class VipPackageActivity$$ViewInjector {

  /**
   * Each lookup uses findRequiredView, so a missing id stops injection with an error that carries
   * the quoted field description. The returned view is then cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final VipPackageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.vp_package, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.vp_round_icon, "field 'vpDots'");
    target.vpDots = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = (Button) view;
  }

  /**
   * Nulls every injected field, so the activity holds no view references after it is reset.
   */
  public static void reset(VipPackageActivity target) {
    target.customTitle = null;
    target.viewPager = null;
    target.vpDots = null;
    target.btnBuy = null;
  }
}
