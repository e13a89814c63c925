/*
 * Binds one product row's views: title, text, image banner, the row holding four link icons, and
 * the icons themselves. The ViewHolder constructor reaches inject through ButterKnife.inject, and
 * every id must exist in the row layout.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectManagerDetailUnReleaseActivityV530$ChanPinAdapter$ViewHolder$$ViewInjector {
    /**
     * Throws if the inflated row lacks any of these ids, so the row layout and this list must
     * change together.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.ChanPinAdapter.ViewHolder target, Object source) {
        target.tv_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_content = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        // The banner is cast to the banner library's class; any other view type with this id
        // throws a ClassCastException.
        target.b_tu_pian = (com.youth.banner.Banner) finder.findRequiredView(source, R.id.b_tu_pian, "field 'b_tu_pian'");
        target.ll_four = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_four, "field 'll_four'");
        target.iv_chanpin_shipin = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_chanpin_shipin, "field 'iv_chanpin_shipin'");
        target.iv_chanpin_guanwang = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_chanpin_guanwang, "field 'iv_chanpin_guanwang'");
        target.iv_chanpin_iosapp = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_chanpin_iosapp, "field 'iv_chanpin_iosapp'");
        target.iv_chanpin_androidapp = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_chanpin_androidapp, "field 'iv_chanpin_androidapp'");
    }

    /**
     * Clears the eight fields set by inject; binding the holder after this would meet null views.
     */
    public static void reset(com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.ChanPinAdapter.ViewHolder target) {
        target.tv_title = null;
        target.tv_content = null;
        target.b_tu_pian = null;
        target.ll_four = null;
        target.iv_chanpin_shipin = null;
        target.iv_chanpin_guanwang = null;
        target.iv_chanpin_iosapp = null;
        target.iv_chanpin_androidapp = null;
    }
}
