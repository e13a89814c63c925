/*
 * Fills the eight view fields of one list row's holder from that row's view and clears them again.
 * ButterKnife.inject in the holder's constructor passes the row view as source, so every lookup
 * searches only that row; reset nulls the same fields.
 */
package com.ralvatra.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class WoDeHuoDongActivity$HuoDongAdapter$ViewHolder$$ViewInjector {
  /**
   * Each cast must match the view type declared for that id in the row layout; a mismatch throws
   * ClassCastException while the holder is created, not later during binding.
   */
  public static void inject(ButterKnife.Finder finder, final WoDeHuoDongActivity.HuoDongAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_zhuang_tai = (TextView) finder.findRequiredView(source, R.id.tv_zhuang_tai, "field 'tv_zhuang_tai'");
    target.tv_kai_shi_shi_jian = (TextView) finder.findRequiredView(source, R.id.tv_kai_shi_shi_jian, "field 'tv_kai_shi_shi_jian'");
    target.sdv_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_image, "field 'sdv_image'");
    target.tv_bao_ming_zhuang_tai = (TextView) finder.findRequiredView(source, R.id.tv_bao_ming_zhuang_tai, "field 'tv_bao_ming_zhuang_tai'");
  }

  public static void reset(WoDeHuoDongActivity.HuoDongAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_zhuang_tai = null;
    target.tv_kai_shi_shi_jian = null;
    target.sdv_image = null;
    target.tv_bao_ming_zhuang_tai = null;
  }
}
