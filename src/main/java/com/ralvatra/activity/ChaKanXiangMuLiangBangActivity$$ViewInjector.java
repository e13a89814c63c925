/*
 * Binds the ten view fields of ChaKanXiangMuLiangBangActivity to views found by id, and clears
 * them again. inject must run before the activity reads any of these fields. reset drops the same
 * references.
 */
package com.ralvatra.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class ChaKanXiangMuLiangBangActivity$$ViewInjector {
    /**
     * Each lookup goes through the ButterKnife Finder against the given source. A required view
     * that is missing fails the injection, and the error message names the field from the
     * description string. Each result is then cast to the field's declared type, so a layout view
     * of a different class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, ChaKanXiangMuLiangBangActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
        target.ctl_item = (CommonTabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
        target.vp_item = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tv_ri_pai_ming, "field 'tv_ri_pai_ming'");
        target.tv_ri_pai_ming = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pai_ming, "field 'tv_pai_ming'");
        target.tv_pai_ming = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_top_yuan, "field 'll_top_yuan'");
        target.ll_top_yuan = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_top_tu, "field 'iv_top_tu'");
        target.iv_top_tu = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_top_zi, "field 'tv_top_zi'");
        target.tv_top_zi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_top_zi2, "field 'tv_top_zi2'");
        target.tv_top_zi2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_top_niu, "field 'tv_top_niu'");
        target.tv_top_niu = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject assigned, so the activity keeps no view references
     * after teardown.
     */
    public static void reset(ChaKanXiangMuLiangBangActivity target) {
        target.ctitle = null;
        target.ctl_item = null;
        target.vp_item = null;
        target.tv_ri_pai_ming = null;
        target.tv_pai_ming = null;
        target.ll_top_yuan = null;
        target.iv_top_tu = null;
        target.tv_top_zi = null;
        target.tv_top_zi2 = null;
        target.tv_top_niu = null;
    }
}
