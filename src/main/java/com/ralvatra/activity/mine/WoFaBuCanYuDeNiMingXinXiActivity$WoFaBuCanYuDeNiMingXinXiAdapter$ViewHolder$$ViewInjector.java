/*
 * Binds the 44 view fields of a list row holder in WoFaBuCanYuDeNiMingXinXiAdapter.ViewHolder to
 * ids in the row view passed as source, and reset nulls the same 44 fields. The bindings run in
 * row order: author and body text, ten image views, time, four action groups, two comment lines,
 * view and delete texts, then a project block. Each holder gets its own set of references. Every
 * field must exist in the row layout for inject to succeed.
 */
package com.ralvatra.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class WoFaBuCanYuDeNiMingXinXiActivity$WoFaBuCanYuDeNiMingXinXiAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WoFaBuCanYuDeNiMingXinXiActivity.WoFaBuCanYuDeNiMingXinXiAdapter.ViewHolder target, Object source) {
        // Each lookup is required, so a row layout missing any one of these ids makes the whole
        // bind fail with that field's description instead of leaving a null field.
        target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.tv_fa_bu_ren = (TextView) finder.findRequiredView(source, R.id.tv_fa_bu_ren, "field 'tv_fa_bu_ren'");
        target.tv_zheng_wen = (TextView) finder.findRequiredView(source, R.id.tv_zheng_wen, "field 'tv_zheng_wen'");
        // sdv_tu_pian0 stands on its own, while the nine image views numbered 1 to 9 are bound in
        // threes, each three right after ll_tu_pian1, ll_tu_pian2 or ll_tu_pian3.
        target.sdv_tu_pian0 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian0, "field 'sdv_tu_pian0'");
        target.ll_tu_pian1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian1, "field 'll_tu_pian1'");
        target.sdv_tu_pian1 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian1, "field 'sdv_tu_pian1'");
        target.sdv_tu_pian2 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian2, "field 'sdv_tu_pian2'");
        target.sdv_tu_pian3 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian3, "field 'sdv_tu_pian3'");
        target.ll_tu_pian2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian2, "field 'll_tu_pian2'");
        target.sdv_tu_pian4 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian4, "field 'sdv_tu_pian4'");
        target.sdv_tu_pian5 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian5, "field 'sdv_tu_pian5'");
        target.sdv_tu_pian6 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian6, "field 'sdv_tu_pian6'");
        target.ll_tu_pian3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian3, "field 'll_tu_pian3'");
        target.sdv_tu_pian7 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian7, "field 'sdv_tu_pian7'");
        target.sdv_tu_pian8 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian8, "field 'sdv_tu_pian8'");
        target.sdv_tu_pian9 = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian9, "field 'sdv_tu_pian9'");
        target.tv_shi_jian = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian, "field 'tv_shi_jian'");
        // Four action groups follow, each bound as a container, an icon and a count text in the
        // same order: zan, cai, zhuan, then ping.
        target.ll_zan = (LinearLayout) finder.findRequiredView(source, R.id.ll_zan, "field 'll_zan'");
        target.iv_zan = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
        target.tv_zan = (TextView) finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
        target.ll_cai = (LinearLayout) finder.findRequiredView(source, R.id.ll_cai, "field 'll_cai'");
        target.iv_cai = (ImageView) finder.findRequiredView(source, R.id.iv_cai, "field 'iv_cai'");
        target.tv_cai = (TextView) finder.findRequiredView(source, R.id.tv_cai, "field 'tv_cai'");
        target.ll_zhuan = (LinearLayout) finder.findRequiredView(source, R.id.ll_zhuan, "field 'll_zhuan'");
        target.iv_zhuan = (ImageView) finder.findRequiredView(source, R.id.iv_zhuan, "field 'iv_zhuan'");
        target.tv_zhuan = (TextView) finder.findRequiredView(source, R.id.tv_zhuan, "field 'tv_zhuan'");
        target.ll_ping = (LinearLayout) finder.findRequiredView(source, R.id.ll_ping, "field 'll_ping'");
        target.iv_ping = (ImageView) finder.findRequiredView(source, R.id.iv_ping, "field 'iv_ping'");
        target.tv_ping = (TextView) finder.findRequiredView(source, R.id.tv_ping, "field 'tv_ping'");
        // ll_ping_lun is bound first, then two comment lines, each as a container followed by its
        // text.
        target.ll_ping_lun = (LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun, "field 'll_ping_lun'");
        target.ll_ping_lun1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun1, "field 'll_ping_lun1'");
        target.tv_ping_lun1 = (TextView) finder.findRequiredView(source, R.id.tv_ping_lun1, "field 'tv_ping_lun1'");
        target.ll_ping_lun2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun2, "field 'll_ping_lun2'");
        target.tv_ping_lun2 = (TextView) finder.findRequiredView(source, R.id.tv_ping_lun2, "field 'tv_ping_lun2'");
        // Two plain text actions follow the comment lines: tv_cha_kan_ping_lun and tv_shan_chu.
        target.tv_cha_kan_ping_lun = (TextView) finder.findRequiredView(source, R.id.tv_cha_kan_ping_lun, "field 'tv_cha_kan_ping_lun'");
        target.tv_shan_chu = (TextView) finder.findRequiredView(source, R.id.tv_shan_chu, "field 'tv_shan_chu'");
        // The project block starts here with its container, name, turn and fund texts, address and
        // logo.
        target.ll_project_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_project_item, "field 'll_project_item'");
        target.tv_pro_name = (TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
        target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
        // v_turn and v_fund are assigned without a cast, unlike every other field here, so any
        // view found under those ids is accepted.
        target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
        target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
        target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
        target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.sdv_pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'");
    }

    /**
     * Nulls the same 44 fields, in the same order as inject, so a reset holder keeps no references
     * into its row view.
     */
    public static void reset(WoFaBuCanYuDeNiMingXinXiActivity.WoFaBuCanYuDeNiMingXinXiAdapter.ViewHolder target) {
        target.ll_item = null;
        target.tv_fa_bu_ren = null;
        target.tv_zheng_wen = null;
        target.sdv_tu_pian0 = null;
        target.ll_tu_pian1 = null;
        target.sdv_tu_pian1 = null;
        target.sdv_tu_pian2 = null;
        target.sdv_tu_pian3 = null;
        target.ll_tu_pian2 = null;
        target.sdv_tu_pian4 = null;
        target.sdv_tu_pian5 = null;
        target.sdv_tu_pian6 = null;
        target.ll_tu_pian3 = null;
        target.sdv_tu_pian7 = null;
        target.sdv_tu_pian8 = null;
        target.sdv_tu_pian9 = null;
        target.tv_shi_jian = null;
        target.ll_zan = null;
        target.iv_zan = null;
        target.tv_zan = null;
        target.ll_cai = null;
        target.iv_cai = null;
        target.tv_cai = null;
        target.ll_zhuan = null;
        target.iv_zhuan = null;
        target.tv_zhuan = null;
        target.ll_ping = null;
        target.iv_ping = null;
        target.tv_ping = null;
        target.ll_ping_lun = null;
        target.ll_ping_lun1 = null;
        target.tv_ping_lun1 = null;
        target.ll_ping_lun2 = null;
        target.tv_ping_lun2 = null;
        target.tv_cha_kan_ping_lun = null;
        target.tv_shan_chu = null;
        target.ll_project_item = null;
        target.tv_pro_name = null;
        target.tv_turn = null;
        target.v_turn = null;
        target.tv_fund = null;
        target.v_fund = null;
        target.tv_address = null;
        target.sdv_pro_logo = null;
    }
}
