/*
 * Looks up each view of a comment row by resource id, stores it in the matching
 * CommentAdapter.ViewHolder field, and can clear those fields again. ButterKnife.inject in the
 * ViewHolder constructor reaches inject, so every field is set before onBindViewHolder reads it.
 * reset nulls the same fields, so the holder no longer refers to the row's views.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

/**
 * Holds no state: both methods are static and act only on the holder passed in, so one class
 * serves every row.
 */
public class CommentAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row's root View, handed over by the ViewHolder constructor, and findRequiredView
   * searches under it for each id. If an id is absent from the inflated layout, the lookup fails
   * with an error carrying the given field text rather than leaving the field null. Each cast must
   * match the view class in the layout, or holder creation throws a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final CommentAdapter.ViewHolder target, Object source) {
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_createtime = (TextView) finder.findRequiredView(source, R.id.tv_createtime, "field 'tv_createtime'");
    target.rl_pro_logo = (RelativeLayout) finder.findRequiredView(source, R.id.rl_pro_logo, "field 'rl_pro_logo'");
    target.rl_pro_logo2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_pro_logo2, "field 'rl_pro_logo2'");
    target.pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.pro_logo2 = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo2, "field 'pro_logo2'");
    target.iv_pro_logo_hot = (ImageView) finder.findRequiredView(source, R.id.iv_pro_logo_hot, "field 'iv_pro_logo_hot'");
    target.iv_pro_logo2_hot = (ImageView) finder.findRequiredView(source, R.id.iv_pro_logo2_hot, "field 'iv_pro_logo2_hot'");
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.iv_xing1 = (ImageView) finder.findRequiredView(source, R.id.iv_xing1, "field 'iv_xing1'");
    target.iv_xing2 = (ImageView) finder.findRequiredView(source, R.id.iv_xing2, "field 'iv_xing2'");
    target.iv_xing3 = (ImageView) finder.findRequiredView(source, R.id.iv_xing3, "field 'iv_xing3'");
    target.iv_xing4 = (ImageView) finder.findRequiredView(source, R.id.iv_xing4, "field 'iv_xing4'");
    target.iv_xing5 = (ImageView) finder.findRequiredView(source, R.id.iv_xing5, "field 'iv_xing5'");
    target.ll_zan_cai = (LinearLayout) finder.findRequiredView(source, R.id.ll_zan_cai, "field 'll_zan_cai'");
    target.iv_zan = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.tv_zan1 = (TextView) finder.findRequiredView(source, R.id.tv_zan1, "field 'tv_zan1'");
    target.tv_zan2 = (TextView) finder.findRequiredView(source, R.id.tv_zan2, "field 'tv_zan2'");
    target.tv_zan3 = (TextView) finder.findRequiredView(source, R.id.tv_zan3, "field 'tv_zan3'");
    target.tv_zan4 = (TextView) finder.findRequiredView(source, R.id.tv_zan4, "field 'tv_zan4'");
    target.tv_zan5 = (TextView) finder.findRequiredView(source, R.id.tv_zan5, "field 'tv_zan5'");
    target.iv_cai = (ImageView) finder.findRequiredView(source, R.id.iv_cai, "field 'iv_cai'");
    target.tv_cai1 = (TextView) finder.findRequiredView(source, R.id.tv_cai1, "field 'tv_cai1'");
    target.tv_cai2 = (TextView) finder.findRequiredView(source, R.id.tv_cai2, "field 'tv_cai2'");
    target.tv_cai3 = (TextView) finder.findRequiredView(source, R.id.tv_cai3, "field 'tv_cai3'");
    target.tv_cai4 = (TextView) finder.findRequiredView(source, R.id.tv_cai4, "field 'tv_cai4'");
    target.tv_cai5 = (TextView) finder.findRequiredView(source, R.id.tv_cai5, "field 'tv_cai5'");
    // v_line, v_turn and v_fund are kept as plain View, so no cast is applied to them.
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.ll_lun_jin_di = (LinearLayout) finder.findRequiredView(source, R.id.ll_lun_jin_di, "field 'll_lun_jin_di'");
    target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_jie_shao = (TextView) finder.findRequiredView(source, R.id.tv_jie_shao, "field 'tv_jie_shao'");
  }

  /**
   * Sets every field that inject filled back to null. After this, a bind against the same holder
   * would hit a NullPointerException unless inject runs again.
   */
  public static void reset(CommentAdapter.ViewHolder target) {
    target.tv_name = null;
    target.tv_content = null;
    target.tv_createtime = null;
    target.rl_pro_logo = null;
    target.rl_pro_logo2 = null;
    target.pro_logo = null;
    target.pro_logo2 = null;
    target.iv_pro_logo_hot = null;
    target.iv_pro_logo2_hot = null;
    target.ll_item = null;
    target.iv_xing1 = null;
    target.iv_xing2 = null;
    target.iv_xing3 = null;
    target.iv_xing4 = null;
    target.iv_xing5 = null;
    target.ll_zan_cai = null;
    target.iv_zan = null;
    target.tv_zan1 = null;
    target.tv_zan2 = null;
    target.tv_zan3 = null;
    target.tv_zan4 = null;
    target.tv_zan5 = null;
    target.iv_cai = null;
    target.tv_cai1 = null;
    target.tv_cai2 = null;
    target.tv_cai3 = null;
    target.tv_cai4 = null;
    target.tv_cai5 = null;
    target.v_line = null;
    target.ll_lun_jin_di = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.tv_jie_shao = null;
  }
}
