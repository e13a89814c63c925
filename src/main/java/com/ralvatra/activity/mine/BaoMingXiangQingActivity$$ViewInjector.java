/*
 * Binds the sixteen annotated view fields of BaoMingXiangQingActivity to views in its inflated
 * layout, and clears them again. inject looks up each id through the Butter Knife finder and casts
 * the view to the field's declared type. reset sets the same fields back to null. inject needs the
 * views to exist already, so it can only run after the layout holding these ids has been set.
 */
package com.ralvatra.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class BaoMingXiangQingActivity$$ViewInjector {
  /**
   * Each lookup passes the field's id and a quoted description to finder.findRequiredView. Butter
   * Knife puts that description in the error it raises when a required view is missing, so inject
   * stops at the first absent id instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.BaoMingXiangQingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    // The cast follows the field's declared type, so a view of another class under this id throws
    // ClassCastException here.
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
    view = finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'");
    target.tv_zhuangtai = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yuanyin, "field 'tv_yuanyin'");
    target.tv_yuanyin = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tv_didian'");
    target.tv_didian = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_shijian = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_qu_xiao_bao_ming, "field 'tv_qu_xiao_bao_ming'");
    target.tv_qu_xiao_bao_ming = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xingming, "field 'tv_xingming'");
    target.tv_xingming = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua'");
    target.tv_dianhua = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_youxiang, "field 'tv_youxiang'");
    target.tv_youxiang = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gongsimingcheng, "field 'tv_gongsimingcheng'");
    target.tv_gongsimingcheng = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gongsizhiwei, "field 'tv_gongsizhiwei'");
    target.tv_gongsizhiwei = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xiangmumingcheng, "field 'tv_xiangmumingcheng'");
    target.tv_xiangmumingcheng = (android.widget.TextView) view;
    // ll_huodongxinxi is the only field cast to LinearLayout. The activity puts its click listener
    // on it.
    view = finder.findRequiredView(source, R.id.ll_huodongxinxi, "field 'll_huodongxinxi'");
    target.ll_huodongxinxi = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_huodongmingcheng, "field 'tv_huodongmingcheng'");
    target.tv_huodongmingcheng = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_huodongdidian, "field 'tv_huodongdidian'");
    target.tv_huodongdidian = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_huodongshijian, "field 'tv_huodongshijian'");
    target.tv_huodongshijian = (android.widget.TextView) view;
  }

  /**
   * Nulls the same sixteen fields that inject filled, so the activity keeps no reference to its
   * views afterwards. Any field added to inject must also be added here.
   */
  public static void reset(com.ralvatra.activity.mine.BaoMingXiangQingActivity target) {
    target.ctitle = null;
    target.tv_zhuangtai = null;
    target.tv_yuanyin = null;
    target.tv_didian = null;
    target.tv_shijian = null;
    target.tv_qu_xiao_bao_ming = null;
    target.tv_xingming = null;
    target.tv_dianhua = null;
    target.tv_youxiang = null;
    target.tv_gongsimingcheng = null;
    target.tv_gongsizhiwei = null;
    target.tv_xiangmumingcheng = null;
    target.ll_huodongxinxi = null;
    target.tv_huodongmingcheng = null;
    target.tv_huodongdidian = null;
    target.tv_huodongshijian = null;
  }
}
