/*
 * Binds the feedback screen's views into YueJianFanKuiActivity's package-visible fields and later
 * clears them. inject looks up each field by its R.id through a ButterKnife.Finder against a
 * source object and casts the result to the field's declared widget type. reset sets the same 42
 * fields back to null in the same order. The class keeps no state of its own. inject has to run
 * once the layout is in place on the source, and reset is its counterpart once the views are no
 * longer used.
 */
package com.ralvatra.activity.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * Has only static methods that read and write the target's fields directly. It must stay in the
 * same package as YueJianFanKuiActivity, and its field names and types must match that class
 * exactly.
 */
public class YueJianFanKuiActivity$$ViewInjector
{
    /**
     * findRequiredView fails with the given description rather than returning null when an id is
     * missing from source, so a layout without any of these ids stops binding at that field. Each
     * cast must match the view class used in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final YueJianFanKuiActivity target, Object source)
    {
        // The title bar is bound first. The activity sets its back action on it and later its
        // title text from the loaded project data.
        target.ct_yue_jian_fan_kui = (CustomTitle) finder.findRequiredView(source, R.id.ct_yue_jian_fan_kui, "field 'ct_yue_jian_fan_kui'");
        // The scroll container holding the whole form. The activity hides it after a successful
        // submit.
        target.sv_yue_jian_fan_kui = (ScrollView) finder.findRequiredView(source, R.id.sv_yue_jian_fan_kui, "field 'sv_yue_jian_fan_kui'");
        target.tv_xiang_mu_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
        target.ll_lun_jin_di = (LinearLayout) finder.findRequiredView(source, R.id.ll_lun_jin_di, "field 'll_lun_jin_di'");
        target.tv_lun_ci = (TextView) finder.findRequiredView(source, R.id.tv_lun_ci, "field 'tv_lun_ci'");
        target.tv_jin_e = (TextView) finder.findRequiredView(source, R.id.tv_jin_e, "field 'tv_jin_e'");
        target.tv_di_qu = (TextView) finder.findRequiredView(source, R.id.tv_di_qu, "field 'tv_di_qu'");
        target.tv_xiang_mu_jian_jie = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_jian_jie, "field 'tv_xiang_mu_jian_jie'");
        // The five star images form the rating row. Each star's click handler in the activity
        // repaints all five of them, so every one must be bound.
        target.iv_xing1 = (ImageView) finder.findRequiredView(source, R.id.iv_xing1, "field 'iv_xing1'");
        target.iv_xing2 = (ImageView) finder.findRequiredView(source, R.id.iv_xing2, "field 'iv_xing2'");
        target.iv_xing3 = (ImageView) finder.findRequiredView(source, R.id.iv_xing3, "field 'iv_xing3'");
        target.iv_xing4 = (ImageView) finder.findRequiredView(source, R.id.iv_xing4, "field 'iv_xing4'");
        target.iv_xing5 = (ImageView) finder.findRequiredView(source, R.id.iv_xing5, "field 'iv_xing5'");
        // Shows the chosen score as text next to the stars.
        target.tv_xing_fen = (TextView) finder.findRequiredView(source, R.id.tv_xing_fen, "field 'tv_xing_fen'");
        // This and the next view are the two exclusive choices for the meeting outcome. Selecting
        // one decides which form sections the activity shows.
        target.tv_yi_yue_jian = (TextView) finder.findRequiredView(source, R.id.tv_yi_yue_jian, "field 'tv_yi_yue_jian'");
        target.tv_wei_yue_jian = (TextView) finder.findRequiredView(source, R.id.tv_wei_yue_jian, "field 'tv_wei_yue_jian'");
        // Container, input and remaining-character counter for the not-met reason. The container
        // is visible only in that branch.
        target.rl_wei_yue_jian_yuan_yin = (RelativeLayout) finder.findRequiredView(source, R.id.rl_wei_yue_jian_yuan_yin, "field 'rl_wei_yue_jian_yuan_yin'");
        target.et_wei_yue_jian_yuan_yin = (EditText) finder.findRequiredView(source, R.id.et_wei_yue_jian_yuan_yin, "field 'et_wei_yue_jian_yuan_yin'");
        target.tv_wei_yue_jian_yuan_yin_length = (TextView) finder.findRequiredView(source, R.id.tv_wei_yue_jian_yuan_yin_length, "field 'tv_wei_yue_jian_yuan_yin_length'");
        target.ll_xiang_mu_qing_kuang = (LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_mu_qing_kuang, "field 'll_xiang_mu_qing_kuang'");
        // Four pairs follow, each a two-way choice between a zan view and a yi_ban view for one
        // rating question.
        target.tv_shi_ying_xing_zan = (TextView) finder.findRequiredView(source, R.id.tv_shi_ying_xing_zan, "field 'tv_shi_ying_xing_zan'");
        target.tv_shi_ying_xing_yi_ban = (TextView) finder.findRequiredView(source, R.id.tv_shi_ying_xing_yi_ban, "field 'tv_shi_ying_xing_yi_ban'");
        target.tv_ke_xing_xing_zan = (TextView) finder.findRequiredView(source, R.id.tv_ke_xing_xing_zan, "field 'tv_ke_xing_xing_zan'");
        target.tv_ke_xing_xing_yi_ban = (TextView) finder.findRequiredView(source, R.id.tv_ke_xing_xing_yi_ban, "field 'tv_ke_xing_xing_yi_ban'");
        target.tv_chuang_zao_xing_zan = (TextView) finder.findRequiredView(source, R.id.tv_chuang_zao_xing_zan, "field 'tv_chuang_zao_xing_zan'");
        target.tv_chuang_zao_xing_yi_ban = (TextView) finder.findRequiredView(source, R.id.tv_chuang_zao_xing_yi_ban, "field 'tv_chuang_zao_xing_yi_ban'");
        target.tv_yun_ying_neng_li_zan = (TextView) finder.findRequiredView(source, R.id.tv_yun_ying_neng_li_zan, "field 'tv_yun_ying_neng_li_zan'");
        target.tv_yun_ying_neng_li_yi_ban = (TextView) finder.findRequiredView(source, R.id.tv_yun_ying_neng_li_yi_ban, "field 'tv_yun_ying_neng_li_yi_ban'");
        target.ll_shi_fou_you_yi_xiang = (LinearLayout) finder.findRequiredView(source, R.id.ll_shi_fou_you_yi_xiang, "field 'll_shi_fou_you_yi_xiang'");
        // This pair is the investment-intent choice. ll_wu_yi_xiang_yuan_yin below holds the
        // reason chips that apply to the second option.
        target.tv_you_tou_zi_yi_xiang = (TextView) finder.findRequiredView(source, R.id.tv_you_tou_zi_yi_xiang, "field 'tv_you_tou_zi_yi_xiang'");
        target.tv_wu_tou_zi_yi_xiang = (TextView) finder.findRequiredView(source, R.id.tv_wu_tou_zi_yi_xiang, "field 'tv_wu_tou_zi_yi_xiang'");
        target.ll_wu_yi_xiang_yuan_yin = (LinearLayout) finder.findRequiredView(source, R.id.ll_wu_yi_xiang_yuan_yin, "field 'll_wu_yi_xiang_yuan_yin'");
        // Five toggle chips whose on states are joined into the no-intent reason string. tv_qi_ta
        // also shows or hides the free-text box bound just after it.
        target.tv_tai_zao_qi = (TextView) finder.findRequiredView(source, R.id.tv_tai_zao_qi, "field 'tv_tai_zao_qi'");
        target.tv_shu_ju_shao = (TextView) finder.findRequiredView(source, R.id.tv_shu_ju_shao, "field 'tv_shu_ju_shao'");
        target.tv_fa_zhan_bu_hao = (TextView) finder.findRequiredView(source, R.id.tv_fa_zhan_bu_hao, "field 'tv_fa_zhan_bu_hao'");
        target.tv_ying_li_yi_ban = (TextView) finder.findRequiredView(source, R.id.tv_ying_li_yi_ban, "field 'tv_ying_li_yi_ban'");
        target.tv_qi_ta = (TextView) finder.findRequiredView(source, R.id.tv_qi_ta, "field 'tv_qi_ta'");
        target.rl_wu_yi_xiang_qi_ta = (RelativeLayout) finder.findRequiredView(source, R.id.rl_wu_yi_xiang_qi_ta, "field 'rl_wu_yi_xiang_qi_ta'");
        target.et_wu_yi_xiang_qi_ta = (EditText) finder.findRequiredView(source, R.id.et_wu_yi_xiang_qi_ta, "field 'et_wu_yi_xiang_qi_ta'");
        target.tv_wu_yi_xiang_qi_ta_length = (TextView) finder.findRequiredView(source, R.id.tv_wu_yi_xiang_qi_ta_length, "field 'tv_wu_yi_xiang_qi_ta_length'");
        // The submit view. The activity recomputes its clickability after each choice or text
        // change.
        target.tv_ti_jiao = (TextView) finder.findRequiredView(source, R.id.tv_ti_jiao, "field 'tv_ti_jiao'");
        // Success panel that replaces the scroll container once the server accepts the feedback.
        target.ll_ti_jiao_cheng_gong = (LinearLayout) finder.findRequiredView(source, R.id.ll_ti_jiao_cheng_gong, "field 'll_ti_jiao_cheng_gong'");
    }

    /**
     * Clears every reference that inject assigned, in the same order, so the activity no longer
     * holds its views. When views are added or removed, this list must be kept in step with
     * inject.
     */
    public static void reset(YueJianFanKuiActivity target)
    {
        target.ct_yue_jian_fan_kui = null;
        target.sv_yue_jian_fan_kui = null;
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
        target.tv_yi_yue_jian = null;
        target.tv_wei_yue_jian = null;
        target.rl_wei_yue_jian_yuan_yin = null;
        target.et_wei_yue_jian_yuan_yin = null;
        target.tv_wei_yue_jian_yuan_yin_length = null;
        target.ll_xiang_mu_qing_kuang = null;
        target.tv_shi_ying_xing_zan = null;
        target.tv_shi_ying_xing_yi_ban = null;
        target.tv_ke_xing_xing_zan = null;
        target.tv_ke_xing_xing_yi_ban = null;
        target.tv_chuang_zao_xing_zan = null;
        target.tv_chuang_zao_xing_yi_ban = null;
        target.tv_yun_ying_neng_li_zan = null;
        target.tv_yun_ying_neng_li_yi_ban = null;
        target.ll_shi_fou_you_yi_xiang = null;
        target.tv_you_tou_zi_yi_xiang = null;
        target.tv_wu_tou_zi_yi_xiang = null;
        target.ll_wu_yi_xiang_yuan_yin = null;
        target.tv_tai_zao_qi = null;
        target.tv_shu_ju_shao = null;
        target.tv_fa_zhan_bu_hao = null;
        target.tv_ying_li_yi_ban = null;
        target.tv_qi_ta = null;
        target.rl_wu_yi_xiang_qi_ta = null;
        target.et_wu_yi_xiang_qi_ta = null;
        target.tv_wu_yi_xiang_qi_ta_length = null;
        target.tv_ti_jiao = null;
        target.ll_ti_jiao_cheng_gong = null;
    }
}
