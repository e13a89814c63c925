/*
 * Fills a row holder's eleven view fields from one inflated list item, and nulls them again on
 * reset. The holder's constructor calls ButterKnife.inject(this, itemView), which reaches inject
 * with the item view as source. Every lookup is therefore scoped to that row and not to the
 * activity's layout, so two rows get distinct EditText and button instances.
 */
package com.ralvatra.activity;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class XuanZeYueJianDiZhiActivity$XuanZeYueJianDiZhiAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each findRequiredView call throws an exception naming the field if the item layout lacks
     * that id. A renamed id in the row layout therefore fails when the holder is created, not
     * later as a NullPointerException.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.XuanZeYueJianDiZhiActivity.XuanZeYueJianDiZhiAdapter.ViewHolder target, Object source)
    {
        target.ll_item = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
        target.iv_dui_hao = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_dui_hao, "field 'iv_dui_hao'"));
        target.tv_di_zhi = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_di_zhi, "field 'tv_di_zhi'"));
        target.tv_bian_ji = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_bian_ji, "field 'tv_bian_ji'"));
        target.ll_xin_zeng_di_zhi = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_xin_zeng_di_zhi, "field 'll_xin_zeng_di_zhi'"));
        target.ll_xuan_ze_cheng_shi = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_xuan_ze_cheng_shi, "field 'll_xuan_ze_cheng_shi'"));
        target.tv_xuan_ze_cheng_shi = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_xuan_ze_cheng_shi, "field 'tv_xuan_ze_cheng_shi'"));
        target.ll_xiang_xi_di_zhi = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_xi_di_zhi, "field 'll_xiang_xi_di_zhi'"));
        target.et_xiang_xi_di_zhi = ((android.widget.EditText) finder.findRequiredView(source, R.id.et_xiang_xi_di_zhi, "field 'et_xiang_xi_di_zhi'"));
        target.tv_shan_chu = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_shan_chu, "field 'tv_shan_chu'"));
        target.tv_bao_cun = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_bao_cun, "field 'tv_bao_cun'"));
    }

    /**
     * Clears all eleven references in the same order as inject. Keep both lists in step when a
     * field is added or removed.
     */
    public static void reset(XuanZeYueJianDiZhiActivity.XuanZeYueJianDiZhiAdapter.ViewHolder target)
    {
        target.ll_item = null;
        target.iv_dui_hao = null;
        target.tv_di_zhi = null;
        target.tv_bian_ji = null;
        target.ll_xin_zeng_di_zhi = null;
        target.ll_xuan_ze_cheng_shi = null;
        target.tv_xuan_ze_cheng_shi = null;
        target.ll_xiang_xi_di_zhi = null;
        target.et_xiang_xi_di_zhi = null;
        target.tv_shan_chu = null;
        target.tv_bao_cun = null;
    }
}
