/*
 * Wires every view field of YueJianActivity to its view in the layout, and later drops those
 * references. inject looks up each id through the finder against the given source and casts the
 * result to the field's declared type. It fills all 23 fields that reset later sets back to null.
 * Because the fields are package-private, this class must stay in the activity's package to assign
 * them.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class YueJianActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView. If the id is absent from the source, it throws instead of
   * returning null, and the quoted field name appears in the error message. The source is whatever
   * the finder knows how to search, so the same method serves any view container the finder
   * supports. Every cast here must match the view type in the layout for that id. Otherwise the
   * assignment fails with a ClassCastException at injection time.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.YueJianActivity target, Object source) {
    target.ct_yue_jian = (CustomTitle) finder.findRequiredView(source, R.id.ct_yue_jian, "field 'ct_yue_jian'");
    target.ll_di_dian = (LinearLayout) finder.findRequiredView(source, R.id.ll_di_dian, "field 'll_di_dian'");
    target.tv_di_dian = (TextView) finder.findRequiredView(source, R.id.tv_di_dian, "field 'tv_di_dian'");
    target.rv_ri_qi = (RecyclerView) finder.findRequiredView(source, R.id.rv_ri_qi, "field 'rv_ri_qi'");
    target.tv_shi_jian1 = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian1, "field 'tv_shi_jian1'");
    target.tv_shi_jian2 = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian2, "field 'tv_shi_jian2'");
    target.tv_shi_jian3 = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian3, "field 'tv_shi_jian3'");
    target.tv_shi_jian4 = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian4, "field 'tv_shi_jian4'");
    target.ll_di_zhi = (LinearLayout) finder.findRequiredView(source, R.id.ll_di_zhi, "field 'll_di_zhi'");
    target.tv_di_zhi = (TextView) finder.findRequiredView(source, R.id.tv_di_zhi, "field 'tv_di_zhi'");
    target.ll_xuan_ze_di_zhi = (LinearLayout) finder.findRequiredView(source, R.id.ll_xuan_ze_di_zhi, "field 'll_xuan_ze_di_zhi'");
    target.ll_xuan_ze_cheng_shi = (LinearLayout) finder.findRequiredView(source, R.id.ll_xuan_ze_cheng_shi, "field 'll_xuan_ze_cheng_shi'");
    target.tv_xuan_ze_cheng_shi = (TextView) finder.findRequiredView(source, R.id.tv_xuan_ze_cheng_shi, "field 'tv_xuan_ze_cheng_shi'");
    target.et_xiang_xi_di_zhi = (EditText) finder.findRequiredView(source, R.id.et_xiang_xi_di_zhi, "field 'et_xiang_xi_di_zhi'");
    target.tv_bao_cun = (TextView) finder.findRequiredView(source, R.id.tv_bao_cun, "field 'tv_bao_cun'");
    target.ll_ti_jiao_shen_qing = (LinearLayout) finder.findRequiredView(source, R.id.ll_ti_jiao_shen_qing, "field 'll_ti_jiao_shen_qing'");
    target.tv_ti_jiao_shen_qing = (TextView) finder.findRequiredView(source, R.id.tv_ti_jiao_shen_qing, "field 'tv_ti_jiao_shen_qing'");
    target.ll_bei_zhu = (LinearLayout) finder.findRequiredView(source, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
    target.ll_mian_tan = (LinearLayout) finder.findRequiredView(source, R.id.ll_mian_tan, "field 'll_mian_tan'");
    target.tv_mian_tan = (TextView) finder.findRequiredView(source, R.id.tv_mian_tan, "field 'tv_mian_tan'");
    target.tv_dian_hua = (TextView) finder.findRequiredView(source, R.id.tv_dian_hua, "field 'tv_dian_hua'");
    target.ll_tian_jia_bei_zhu = (LinearLayout) finder.findRequiredView(source, R.id.ll_tian_jia_bei_zhu, "field 'll_tian_jia_bei_zhu'");
    target.tv_tian_jia_bei_zhu = (TextView) finder.findRequiredView(source, R.id.tv_tian_jia_bei_zhu, "field 'tv_tian_jia_bei_zhu'");
  }

  /**
   * Sets each of the same 23 fields to null so the activity stops holding the views. Any field
   * added to inject needs a matching line here.
   */
  public static void reset(com.ralvatra.activity.YueJianActivity target) {
    target.ct_yue_jian = null;
    target.ll_di_dian = null;
    target.tv_di_dian = null;
    target.rv_ri_qi = null;
    target.tv_shi_jian1 = null;
    target.tv_shi_jian2 = null;
    target.tv_shi_jian3 = null;
    target.tv_shi_jian4 = null;
    target.ll_di_zhi = null;
    target.tv_di_zhi = null;
    target.ll_xuan_ze_di_zhi = null;
    target.ll_xuan_ze_cheng_shi = null;
    target.tv_xuan_ze_cheng_shi = null;
    target.et_xiang_xi_di_zhi = null;
    target.tv_bao_cun = null;
    target.ll_ti_jiao_shen_qing = null;
    target.tv_ti_jiao_shen_qing = null;
    target.ll_bei_zhu = null;
    target.ll_mian_tan = null;
    target.tv_mian_tan = null;
    target.tv_dian_hua = null;
    target.ll_tian_jia_bei_zhu = null;
    target.tv_tian_jia_bei_zhu = null;
  }
}
