/*
 * Binds each view field of YueJianFanKuiYiTiJiaoActivity to the widget with the matching layout
 * id, and clears the same fields again. inject needs a source whose view hierarchy already holds
 * those ids. It casts each view it finds to the field's declared type, so an id that points at
 * another widget class fails with a ClassCastException during binding. reset nulls exactly the 25
 * fields that inject sets, so after it runs the activity no longer holds those views.
 */
package com.ralvatra.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class YueJianFanKuiYiTiJiaoActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails rather than returning null when an id
     * is absent from source; the quoted field description is what the finder reports in that case.
     * The assignments do not depend on one another, so their order does not matter, but every
     * field the activity's response handler writes to must be bound here first.
     */
    public static void inject(ButterKnife.Finder finder, YueJianFanKuiYiTiJiaoActivity target, Object source) {
        target.ct_yue_jian_fan_kui = (CustomTitle) finder.findRequiredView(source, R.id.ct_yue_jian_fan_kui, "field 'ct_yue_jian_fan_kui'");
        target.tv_xiang_mu_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
        target.ll_lun_jin_di = (LinearLayout) finder.findRequiredView(source, R.id.ll_lun_jin_di, "field 'll_lun_jin_di'");
        target.tv_lun_ci = (TextView) finder.findRequiredView(source, R.id.tv_lun_ci, "field 'tv_lun_ci'");
        target.tv_jin_e = (TextView) finder.findRequiredView(source, R.id.tv_jin_e, "field 'tv_jin_e'");
        target.tv_di_qu = (TextView) finder.findRequiredView(source, R.id.tv_di_qu, "field 'tv_di_qu'");
        target.tv_xiang_mu_jian_jie = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_jian_jie, "field 'tv_xiang_mu_jian_jie'");
        // The five star images are bound one by one because the activity sets each of them
        // separately: for a score of n, stars 1 to n get the selected icon and the rest get the
        // unselected one.
        target.iv_xing1 = (ImageView) finder.findRequiredView(source, R.id.iv_xing1, "field 'iv_xing1'");
        target.iv_xing2 = (ImageView) finder.findRequiredView(source, R.id.iv_xing2, "field 'iv_xing2'");
        target.iv_xing3 = (ImageView) finder.findRequiredView(source, R.id.iv_xing3, "field 'iv_xing3'");
        target.iv_xing4 = (ImageView) finder.findRequiredView(source, R.id.iv_xing4, "field 'iv_xing4'");
        target.iv_xing5 = (ImageView) finder.findRequiredView(source, R.id.iv_xing5, "field 'iv_xing5'");
        target.tv_xing_fen = (TextView) finder.findRequiredView(source, R.id.tv_xing_fen, "field 'tv_xing_fen'");
        target.tv_shi_fou_yue_jian = (TextView) finder.findRequiredView(source, R.id.tv_shi_fou_yue_jian, "field 'tv_shi_fou_yue_jian'");
        // Containers like this are bound next to their text views because the activity shows or
        // hides the whole container and writes text only into the child.
        target.ll_wei_yue_jian_yuan_yin = (LinearLayout) finder.findRequiredView(source, R.id.ll_wei_yue_jian_yuan_yin, "field 'll_wei_yue_jian_yuan_yin'");
        target.tv_wei_yue_jian_yuan_yin = (TextView) finder.findRequiredView(source, R.id.tv_wei_yue_jian_yuan_yin, "field 'tv_wei_yue_jian_yuan_yin'");
        target.ll_xiang_mu_qing_kuang = (LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_mu_qing_kuang, "field 'll_xiang_mu_qing_kuang'");
        target.tv_shi_ying_xing = (TextView) finder.findRequiredView(source, R.id.tv_shi_ying_xing, "field 'tv_shi_ying_xing'");
        target.tv_ke_xing_xing = (TextView) finder.findRequiredView(source, R.id.tv_ke_xing_xing, "field 'tv_ke_xing_xing'");
        target.tv_chuang_zao_xing = (TextView) finder.findRequiredView(source, R.id.tv_chuang_zao_xing, "field 'tv_chuang_zao_xing'");
        target.tv_yun_ying_neng_li = (TextView) finder.findRequiredView(source, R.id.tv_yun_ying_neng_li, "field 'tv_yun_ying_neng_li'");
        target.ll_you_wu_tou_zi_yi_xiang = (LinearLayout) finder.findRequiredView(source, R.id.ll_you_wu_tou_zi_yi_xiang, "field 'll_you_wu_tou_zi_yi_xiang'");
        target.tv_you_wu_tou_zi_yi_xiang = (TextView) finder.findRequiredView(source, R.id.tv_you_wu_tou_zi_yi_xiang, "field 'tv_you_wu_tou_zi_yi_xiang'");
        target.ll_wu_yi_xiang_yuan_yin = (LinearLayout) finder.findRequiredView(source, R.id.ll_wu_yi_xiang_yuan_yin, "field 'll_wu_yi_xiang_yuan_yin'");
        target.tv_wu_yi_xiang_yuan_yin = (TextView) finder.findRequiredView(source, R.id.tv_wu_yi_xiang_yuan_yin, "field 'tv_wu_yi_xiang_yuan_yin'");
    }

    /**
     * Any field added to inject has to be nulled here as well; otherwise the activity keeps a
     * reference to that view after reset.
     */
    public static void reset(YueJianFanKuiYiTiJiaoActivity target) {
        target.ct_yue_jian_fan_kui = null;
        target.tv_xiang_mu_ming_cheng = null;
        target.ll_lun_jin_di = null;
        target.tv_lun_ci = null;
        target.tv_jin_e = null;
        target.tv_di_qu = null;
        target.tv_xiang_mu_jian_jie = null;
        target.iv_xing1 = null;
        target.iv_xing2 = null;
        target.iv_xing3 = null;
        target.iv_xing4 = null;
        target.iv_xing5 = null;
        target.tv_xing_fen = null;
        target.tv_shi_fou_yue_jian = null;
        target.ll_wei_yue_jian_yuan_yin = null;
        target.tv_wei_yue_jian_yuan_yin = null;
        target.ll_xiang_mu_qing_kuang = null;
        target.tv_shi_ying_xing = null;
        target.tv_ke_xing_xing = null;
        target.tv_chuang_zao_xing = null;
        target.tv_yun_ying_neng_li = null;
        target.ll_you_wu_tou_zi_yi_xiang = null;
        target.tv_you_wu_tou_zi_yi_xiang = null;
        target.ll_wu_yi_xiang_yuan_yin = null;
        target.tv_wu_yi_xiang_yuan_yin = null;
    }
}
