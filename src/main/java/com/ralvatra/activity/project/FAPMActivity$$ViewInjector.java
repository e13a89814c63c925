/*
 * Binds the ten view fields of FAPMActivity to the views with matching ids, and clears them again.
 * inject looks up each id in the source through the ButterKnife finder and casts the view to the
 * field's type. reset sets the same fields back to null. The ids and fields here must match the
 * @InjectView annotations in FAPMActivity.
 */
package com.ralvatra.activity.project;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;

public class FAPMActivity$$ViewInjector {
  /**
   * Each lookup is required: if an id is absent from source, the finder fails and reports the
   * quoted field description, and a view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final FAPMActivity target, Object source) {
    target.ctl_title = (CommonTabLayout) finder.findRequiredView(source, R.id.ctl_title, "field 'ctl_title'");
    target.vp_investor = (ViewPager) finder.findRequiredView(source, R.id.vp_investor, "field 'vp_investor'");
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.tv_preview = (TextView) finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview'");
    target.sdv_project_icon = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_project_icon, "field 'sdv_project_icon'");
    target.tv_pro_name = (TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
    target.tv_pro_domain = (TextView) finder.findRequiredView(source, R.id.tv_pro_domain, "field 'tv_pro_domain'");
    target.layout_turn = (TextView) finder.findRequiredView(source, R.id.layout_turn, "field 'layout_turn'");
    target.layout_fund = (TextView) finder.findRequiredView(source, R.id.layout_fund, "field 'layout_fund'");
    target.layout_stockratio = (TextView) finder.findRequiredView(source, R.id.layout_stockratio, "field 'layout_stockratio'");
  }

  /**
   * Drops every view reference that inject set, so the activity no longer holds those views.
   */
  public static void reset(FAPMActivity target) {
    target.ctl_title = null;
    target.vp_investor = null;
    target.ll_back = null;
    target.tv_preview = null;
    target.sdv_project_icon = null;
    target.tv_pro_name = null;
    target.tv_pro_domain = null;
    target.layout_turn = null;
    target.layout_fund = null;
    target.layout_stockratio = null;
  }
}
