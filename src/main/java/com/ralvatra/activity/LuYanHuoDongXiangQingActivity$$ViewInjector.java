/*
 * Fills the view fields of LuYanHuoDongXiangQingActivity from a layout and clears them again.
 * inject looks up each of the thirteen ids through the ButterKnife finder and casts the result to
 * the field's declared type. reset sets the same thirteen fields back to null. inject has to run
 * before any activity code reads these fields, and reset drops the activity's references to those
 * views.
 */
package com.ralvatra.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class LuYanHuoDongXiangQingActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so an id missing from source makes the call fail instead
     * of leaving a null field. The third argument names the field in that failure message. Each
     * cast must match the widget type the layout declares for that id, or a ClassCastException
     * follows.
     */
    public static void inject(ButterKnife.Finder finder, final LuYanHuoDongXiangQingActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(
                source, R.id.ctitle, "field 'ctitle'");
        target.sdv_shang = (SimpleDraweeView) finder.findRequiredView(
                source, R.id.sdv_shang, "field 'sdv_shang'");
        target.tv_huo_dong_ming_zi = (TextView) finder.findRequiredView(
                source, R.id.tv_huo_dong_ming_zi, "field 'tv_huo_dong_ming_zi'");
        target.tv_huo_dong_shi_jian = (TextView) finder.findRequiredView(
                source, R.id.tv_huo_dong_shi_jian, "field 'tv_huo_dong_shi_jian'");
        target.tv_huo_dong_di_dian = (TextView) finder.findRequiredView(
                source, R.id.tv_huo_dong_di_dian, "field 'tv_huo_dong_di_dian'");
        target.iv_huo_dong_jie_shao = (ImageView) finder.findRequiredView(
                source, R.id.iv_huo_dong_jie_shao, "field 'iv_huo_dong_jie_shao'");
        target.tv_huo_dong_jie_shao = (TextView) finder.findRequiredView(
                source, R.id.tv_huo_dong_jie_shao, "field 'tv_huo_dong_jie_shao'");
        target.iv_hui_yi_yi_cheng = (ImageView) finder.findRequiredView(
                source, R.id.iv_hui_yi_yi_cheng, "field 'iv_hui_yi_yi_cheng'");
        target.tv_hui_yi_yi_cheng = (TextView) finder.findRequiredView(
                source, R.id.tv_hui_yi_yi_cheng, "field 'tv_hui_yi_yi_cheng'");
        target.iv_tou_zi_ji_gou = (ImageView) finder.findRequiredView(
                source, R.id.iv_tou_zi_ji_gou, "field 'iv_tou_zi_ji_gou'");
        target.tv_tou_zi_ji_gou = (TextView) finder.findRequiredView(
                source, R.id.tv_tou_zi_ji_gou, "field 'tv_tou_zi_ji_gou'");
        target.sdv_xia = (SimpleDraweeView) finder.findRequiredView(
                source, R.id.sdv_xia, "field 'sdv_xia'");
        target.tv_bao_ming = (TextView) finder.findRequiredView(
                source, R.id.tv_bao_ming, "field 'tv_bao_ming'");
    }

    /**
     * Clears exactly the fields inject sets, in the same order. A field added to inject needs a
     * matching null line here, or the activity keeps holding that view.
     */
    public static void reset(LuYanHuoDongXiangQingActivity target) {
        target.ctitle = null;
        target.sdv_shang = null;
        target.tv_huo_dong_ming_zi = null;
        target.tv_huo_dong_shi_jian = null;
        target.tv_huo_dong_di_dian = null;
        target.iv_huo_dong_jie_shao = null;
        target.tv_huo_dong_jie_shao = null;
        target.iv_hui_yi_yi_cheng = null;
        target.tv_hui_yi_yi_cheng = null;
        target.iv_tou_zi_ji_gou = null;
        target.tv_tou_zi_ji_gou = null;
        target.sdv_xia = null;
        target.tv_bao_ming = null;
    }
}
