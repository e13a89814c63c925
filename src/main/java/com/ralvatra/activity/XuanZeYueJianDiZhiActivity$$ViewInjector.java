/*
 * Binds the activity's four views, found by resource id in the given source, into the target's
 * fields. ButterKnife's findRequiredView throws if a layout lacks one of these ids, so a field is
 * never left null by inject.
 */
package com.ralvatra.activity;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class XuanZeYueJianDiZhiActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.XuanZeYueJianDiZhiActivity target, Object source)
    {
        target.ctitle = ((com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
        target.recyclerView = ((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
        target.tv_xin_zeng_di_zhi = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_xin_zeng_di_zhi, "field 'tv_xin_zeng_di_zhi'"));
        target.ll_layout = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'"));
    }

    /**
     * Nulls each bound field so the activity keeps no view references after reset.
     */
    public static void reset(XuanZeYueJianDiZhiActivity target)
    {
        target.ctitle = null;
        target.recyclerView = null;
        target.tv_xin_zeng_di_zhi = null;
        target.ll_layout = null;
    }
}
