/*
 * Binds the profile screen's view fields to the views in its layout, and clears them again. inject
 * looks up each id on the given source through the ButterKnife Finder and casts the result to the
 * field's declared type. reset sets the same fields back to null. inject must run after the layout
 * is in place, so every later use of these fields sees a view, and reset stops the screen from
 * holding its views after teardown.
 */
package com.ralvatra.activity.investfirm;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.LimitListView;

public class ChuangYeZheDetailActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here
     * instead of leaving a null field. The quoted text names the field in that failure. A view
     * whose class differs from the field type fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity target, Object source) {
        target.abl_title = (AppBarLayout) finder.findRequiredView(source, R.id.abl_title, "field 'abl_title'");
        target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.iv_background = (ImageView) finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.sdv_headview = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_headview, "field 'sdv_headview'");
        target.iv_collect = (ImageView) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
        target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_position = (TextView) finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_ge_ren_jian_jie = (TextView) finder.findRequiredView(source, R.id.tv_ge_ren_jian_jie, "field 'tv_ge_ren_jian_jie'");
        target.tv_ge_ren_jian_jie_empty = (TextView) finder.findRequiredView(source, R.id.tv_ge_ren_jian_jie_empty, "field 'tv_ge_ren_jian_jie_empty'");
        target.lv_work_ex = (LimitListView) finder.findRequiredView(source, R.id.lv_work_ex, "field 'lv_work_ex'");
        target.tv_work_ex_empty = (TextView) finder.findRequiredView(source, R.id.tv_work_ex_empty, "field 'tv_work_ex_empty'");
        target.lv_edu_ex = (LimitListView) finder.findRequiredView(source, R.id.lv_edu_ex, "field 'lv_edu_ex'");
        target.tv_edu_ex_empty = (TextView) finder.findRequiredView(source, R.id.tv_edu_ex_empty, "field 'tv_edu_ex_empty'");
        // Only the plain RecyclerView is fetched here. The activity attaches the layout manager,
        // adapter and scroll listener during its own setup.
        target.rv_have_seen = (RecyclerView) finder.findRequiredView(source, R.id.rv_have_seen, "field 'rv_have_seen'");
        target.ll_empty_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
        target.ll_bottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.tv_chat = (TextView) finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat'");
        target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    }

    /**
     * Nulls exactly the fields that inject set. Code that runs late, such as the project-list
     * error callback checking layout_progress, can then tell that the views are gone. Any field
     * added to inject needs a matching line here.
     */
    public static void reset(com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity target) {
        target.abl_title = null;
        target.toolbar = null;
        target.ll_back = null;
        target.tv_title = null;
        target.iv_background = null;
        target.sdv_headview = null;
        target.iv_collect = null;
        target.tv_name = null;
        target.tv_position = null;
        target.tv_ge_ren_jian_jie = null;
        target.tv_ge_ren_jian_jie_empty = null;
        target.lv_work_ex = null;
        target.tv_work_ex_empty = null;
        target.lv_edu_ex = null;
        target.tv_edu_ex_empty = null;
        target.rv_have_seen = null;
        target.ll_empty_view = null;
        target.layout_progress = null;
        target.ll_bottom = null;
        target.tv_chat = null;
        target.iv_back = null;
    }
}
