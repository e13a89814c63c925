/*
 * Binds the activity's view fields to their layout views and later releases them. inject looks up
 * each id in source through the finder and casts the result to the field's type. reset sets every
 * one of those same fields to null, so the two methods must always list the same field set.
 */
package com.ralvatra.activity.find;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenuBase;

public class FaBuNiMingXinXiActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so a missing id fails in the finder with the
     * quoted field name in its message. A view of the wrong type fails at the cast instead, with a
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.FaBuNiMingXinXiActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.et_wen_zi = (EditText) finder.findRequiredView(source, R.id.et_wen_zi, "field 'et_wen_zi'");
        target.rv_tu_pian = (RecyclerView) finder.findRequiredView(source, R.id.rv_tu_pian, "field 'rv_tu_pian'");
        target.tv_zi_shu = (TextView) finder.findRequiredView(source, R.id.tv_zi_shu, "field 'tv_zi_shu'");
        target.iv_xuan_ze = (ImageView) finder.findRequiredView(source, R.id.iv_xuan_ze, "field 'iv_xuan_ze'");
        target.iv_biao_qing = (ImageView) finder.findRequiredView(source, R.id.iv_biao_qing, "field 'iv_biao_qing'");
        target.iv_xiang_mu = (ImageView) finder.findRequiredView(source, R.id.iv_xiang_mu, "field 'iv_xiang_mu'");
        target.tv_hua_ming = (TextView) finder.findRequiredView(source, R.id.tv_hua_ming, "field 'tv_hua_ming'");
        target.iv_xian_1 = (ImageView) finder.findRequiredView(source, R.id.iv_xian_1, "field 'iv_xian_1'");
        target.iv_huan = (ImageView) finder.findRequiredView(source, R.id.iv_huan, "field 'iv_huan'");
        target.iv_xian_2 = (ImageView) finder.findRequiredView(source, R.id.iv_xian_2, "field 'iv_xian_2'");
        target.iv_bian_ji = (ImageView) finder.findRequiredView(source, R.id.iv_bian_ji, "field 'iv_bian_ji'");
        // The field is typed as EaseEmojiconMenuBase, but the activity later casts it to
        // EaseEmojiconMenu, so the layout view must be that subclass.
        target.eem_icon = (EaseEmojiconMenuBase) finder.findRequiredView(source, R.id.eem_icon, "field 'eem_icon'");
        target.rl_item = (RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.tv_pro_name = (TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
        target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
        // v_turn and v_fund are plain View fields used only as separators, so these two lookups
        // need no cast.
        target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
        target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
        target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
        target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.sdv_pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'");
        target.iv_cha = (ImageView) finder.findRequiredView(source, R.id.iv_cha, "field 'iv_cha'");
    }

    /**
     * Clears every field that inject assigned, so the activity holds no view references after
     * reset. Any use of these fields after this call meets null.
     */
    public static void reset(com.ralvatra.activity.find.FaBuNiMingXinXiActivity target) {
        target.ctitle = null;
        target.et_wen_zi = null;
        target.rv_tu_pian = null;
        target.tv_zi_shu = null;
        target.iv_xuan_ze = null;
        target.iv_biao_qing = null;
        target.iv_xiang_mu = null;
        target.tv_hua_ming = null;
        target.iv_xian_1 = null;
        target.iv_huan = null;
        target.iv_xian_2 = null;
        target.iv_bian_ji = null;
        target.eem_icon = null;
        target.rl_item = null;
        target.tv_pro_name = null;
        target.tv_turn = null;
        target.v_turn = null;
        target.tv_fund = null;
        target.v_fund = null;
        target.tv_address = null;
        target.sdv_pro_logo = null;
        target.iv_cha = null;
    }
}
