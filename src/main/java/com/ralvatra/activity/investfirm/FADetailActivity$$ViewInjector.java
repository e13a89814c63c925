/*
 * Binds each view field of FADetailActivity to the view with the matching id, found through the
 * ButterKnife finder, and clears those fields again. inject needs the layout to be in place,
 * because every lookup is required. reset undoes inject field by field.
 */
package com.ralvatra.activity.investfirm;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.LimitListView;

public class FADetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source and casts the result to the field's type.
   * The quoted text names the field in the error raised when that id is absent. Each cast must
   * match the view class the layout declares for that id, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.investfirm.FADetailActivity target, Object source) {
    target.abl_title = (AppBarLayout) finder.findRequiredView(source, R.id.abl_title, "field 'abl_title'");
    target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.iv_background = (ImageView) finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
    target.sdv_headview = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_headview, "field 'sdv_headview'");
    target.iv_collect = (ImageView) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_position = (TextView) finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.lv_invest_prefer = (LimitListView) finder.findRequiredView(source, R.id.lv_invest_prefer, "field 'lv_invest_prefer'");
    target.ctl_item = (CommonTabLayout) finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
    target.vp_item = (ViewPager) finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
    target.ll_bottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.tv_chat = (TextView) finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat'");
    target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Nulls the same fifteen fields that inject sets, so after reset the activity holds no reference
   * to its views. Any field added to inject needs a matching line here.
   */
  public static void reset(com.ralvatra.activity.investfirm.FADetailActivity target) {
    target.abl_title = null;
    target.toolbar = null;
    target.ll_back = null;
    target.tv_title = null;
    target.iv_background = null;
    target.sdv_headview = null;
    target.iv_collect = null;
    target.tv_name = null;
    target.tv_position = null;
    target.lv_invest_prefer = null;
    target.ctl_item = null;
    target.vp_item = null;
    target.ll_bottom = null;
    target.tv_chat = null;
    target.iv_back = null;
  }
}
