/*
 * Binds the 27 views of the home fragment's layout into its package-visible fields and clears them
 * again. inject runs once the fragment's view exists and looks up every id through ButterKnife's
 * Finder, which searches whatever object is passed as source. reset is its counterpart: it must
 * run after the view is torn down so the fragment drops its references. Both methods cover the
 * same fields in the same order, so a field added to NoHomeFragment with @InjectView needs a line
 * in each method.
 */
package com.ralvatra.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class NoHomeFragment$$ViewInjector {
    /**
     * Every lookup is required. If an id is absent from the inflated layout, findRequiredView
     * throws, and the fields after that line stay unassigned. The quoted text names the field in
     * that failure message. Each cast assumes the layout declares exactly that view class or a
     * subclass; a mismatch raises ClassCastException at bind time rather than later at first use.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.NoHomeFragment target, Object source) {
        target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.nsv_home = (NestedScrollView) finder.findRequiredView(source, R.id.nsv_home, "field 'nsv_home'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.ll_dong_tai = (LinearLayout) finder.findRequiredView(source, R.id.ll_dong_tai, "field 'll_dong_tai'");
        target.tv_dong_tai = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai, "field 'tv_dong_tai'");
        target.tv_dong_tai_time = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai_time, "field 'tv_dong_tai_time'");
        target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ll_search = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
        target.tv_search = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        target.fl_home = (FrameLayout) finder.findRequiredView(source, R.id.fl_home, "field 'fl_home'");
        // cb_home must be the banner library's ConvenientBanner in the layout, because
        // NoHomeFragment calls its paging, indicator and turning methods directly.
        target.cb_home = (ConvenientBanner) finder.findRequiredView(source, R.id.cb_home, "field 'cb_home'");
        target.rl_du_jia = (LinearLayout) finder.findRequiredView(source, R.id.rl_du_jia, "field 'rl_du_jia'");
        target.ll_tou_tiao = (LinearLayout) finder.findRequiredView(source, R.id.ll_tou_tiao, "field 'll_tou_tiao'");
        target.ll_yan_bao = (LinearLayout) finder.findRequiredView(source, R.id.ll_yan_bao, "field 'll_yan_bao'");
        target.ll_huo_dong = (LinearLayout) finder.findRequiredView(source, R.id.ll_huo_dong, "field 'll_huo_dong'");
        target.ll_financing_project = (LinearLayout) finder.findRequiredView(source, R.id.ll_financing_project, "field 'll_financing_project'");
        target.iv_financing_project_change = (ImageView) finder.findRequiredView(source, R.id.iv_financing_project_change, "field 'iv_financing_project_change'");
        target.pro_financing_project = (RecyclerView) finder.findRequiredView(source, R.id.pro_financing_project, "field 'pro_financing_project'");
        target.iv_financing_project_more = (ImageView) finder.findRequiredView(source, R.id.iv_financing_project_more, "field 'iv_financing_project_more'");
        target.ll_investors = (LinearLayout) finder.findRequiredView(source, R.id.ll_investors, "field 'll_investors'");
        target.iv_investors_change = (ImageView) finder.findRequiredView(source, R.id.iv_investors_change, "field 'iv_investors_change'");
        target.rv_investors = (RecyclerView) finder.findRequiredView(source, R.id.rv_investors, "field 'rv_investors'");
        target.iv_investors_more = (ImageView) finder.findRequiredView(source, R.id.iv_investors_more, "field 'iv_investors_more'");
        target.ll_hot_special = (LinearLayout) finder.findRequiredView(source, R.id.ll_hot_special, "field 'll_hot_special'");
        target.rv_hot_special = (RecyclerView) finder.findRequiredView(source, R.id.rv_hot_special, "field 'rv_hot_special'");
        target.iv_hot_special_more = (ImageView) finder.findRequiredView(source, R.id.iv_hot_special_more, "field 'iv_hot_special_more'");
        // ctl_item is cast to CommonTabLayout, which the fragment later fills with its tab
        // entities.
        target.ctl_item = (CommonTabLayout) finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
    }

    /**
     * Sets every field bound by inject back to null, so the fragment holds no view references.
     * Work that runs later, such as the delayed ticker task in NoHomeFragment, checks ll_dong_tai
     * for null to notice this and stop. Listeners and adapters set on the views are left as they
     * are.
     */
    public static void reset(com.ralvatra.fragment.NoHomeFragment target) {
        target.swipeRefreshLayout = null;
        target.nsv_home = null;
        target.tv_title = null;
        target.ll_dong_tai = null;
        target.tv_dong_tai = null;
        target.tv_dong_tai_time = null;
        target.toolbar = null;
        target.ll_search = null;
        target.tv_search = null;
        target.fl_home = null;
        target.cb_home = null;
        target.rl_du_jia = null;
        target.ll_tou_tiao = null;
        target.ll_yan_bao = null;
        target.ll_huo_dong = null;
        target.ll_financing_project = null;
        target.iv_financing_project_change = null;
        target.pro_financing_project = null;
        target.iv_financing_project_more = null;
        target.ll_investors = null;
        target.iv_investors_change = null;
        target.rv_investors = null;
        target.iv_investors_more = null;
        target.ll_hot_special = null;
        target.rv_hot_special = null;
        target.iv_hot_special_more = null;
        target.ctl_item = null;
    }
}
