/*
 * Binds the nine views of an XiangSiXiangMuAdapter row holder, each found inside source by
 * resource ID: a LinearLayout, a Fresco SimpleDraweeView, four TextViews and three plain line
 * views. reset clears the same nine fields in the same order.
 */
package com.ralvatra.activity.project;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ProjectDetailActivityV530$XiangSiXiangMuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetailActivityV530.XiangSiXiangMuAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.sdv_xiang_mu_shang_biao = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_xiang_mu_shang_biao, "field 'sdv_xiang_mu_shang_biao'");
    target.tv_xiang_mu_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
    target.tv_lun_ci = (TextView) finder.findRequiredView(source, R.id.tv_lun_ci, "field 'tv_lun_ci'");
    target.tv_jin_e = (TextView) finder.findRequiredView(source, R.id.tv_jin_e, "field 'tv_jin_e'");
    target.tv_cheng_shi = (TextView) finder.findRequiredView(source, R.id.tv_cheng_shi, "field 'tv_cheng_shi'");
    // v_line_1, v_line_2 and v_line are kept as untyped View, so the layout may use any view class
    // for them without a cast failure.
    target.v_line_1 = finder.findRequiredView(source, R.id.v_line_1, "field 'v_line_1'");
    target.v_line_2 = finder.findRequiredView(source, R.id.v_line_2, "field 'v_line_2'");
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  /**
   * Nulls every field that inject set. Calling it on a holder that was never injected does no
   * harm, because it only assigns null.
   */
  public static void reset(ProjectDetailActivityV530.XiangSiXiangMuAdapter.ViewHolder target) {
    target.ll_item = null;
    target.sdv_xiang_mu_shang_biao = null;
    target.tv_xiang_mu_ming_cheng = null;
    target.tv_lun_ci = null;
    target.tv_jin_e = null;
    target.tv_cheng_shi = null;
    target.v_line_1 = null;
    target.v_line_2 = null;
    target.v_line = null;
  }
}
