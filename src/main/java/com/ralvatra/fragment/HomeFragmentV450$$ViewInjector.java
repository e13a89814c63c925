/*
 * Copies the home screen's views out of an inflated layout into fields of HomeFragmentV450, and
 * later clears them. inject looks up each view by resource id through ButterKnife's finder and
 * casts it to the field's type; it must run before the fragment reads any of these fields. reset
 * sets every field that inject assigned back to null. The two methods must stay in step: a field
 * added to inject but not to reset keeps its view referenced after reset.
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
import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

/**
 * Holds no state. Both methods are static and act only on the target passed in.
 */
public class HomeFragmentV450$$ViewInjector {
  /**
   * source is the object the views are searched in and is passed to finder unchanged. The target's
   * fields are assigned directly, so they must be visible to this class within the same package.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.HomeFragmentV450 target, Object source) {
    // findRequiredView throws when the id is missing from the layout, naming the field through the
    // quoted description. A layout lacking any of these ids therefore fails at inject time rather
    // than later. Field names need not match ids; here pro_swipe_refresh_layout fills
    // swipeRefreshLayout.
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ll_search = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.nsv_home = (NestedScrollView) finder.findRequiredView(source, R.id.nsv_home, "field 'nsv_home'");
    target.tv_search = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    // The banner view comes from the ConvenientBanner library. Like every cast here, it requires
    // the layout to declare that class or a subclass, or inject throws ClassCastException.
    target.cb_home = (ConvenientBanner) finder.findRequiredView(source, R.id.cb_home, "field 'cb_home'");
    target.fl_home = (FrameLayout) finder.findRequiredView(source, R.id.fl_home, "field 'fl_home'");
    target.ll_tou_tiao = (LinearLayout) finder.findRequiredView(source, R.id.ll_tou_tiao, "field 'll_tou_tiao'");
    target.ll_yan_bao = (LinearLayout) finder.findRequiredView(source, R.id.ll_yan_bao, "field 'll_yan_bao'");
    target.ll_huo_dong = (LinearLayout) finder.findRequiredView(source, R.id.ll_huo_dong, "field 'll_huo_dong'");
    target.rl_du_jia = (LinearLayout) finder.findRequiredView(source, R.id.rl_du_jia, "field 'rl_du_jia'");
    target.ll_create_project = (LinearLayout) finder.findRequiredView(source, R.id.ll_create_project, "field 'll_create_project'");
    target.iv_create_project = (ImageView) finder.findRequiredView(source, R.id.iv_create_project, "field 'iv_create_project'");
    target.ll_fa_special = (LinearLayout) finder.findRequiredView(source, R.id.ll_fa_special, "field 'll_fa_special'");
    target.iv_fa_special_change = (ImageView) finder.findRequiredView(source, R.id.iv_fa_special_change, "field 'iv_fa_special_change'");
    // Each list section pairs a RecyclerView with ImageViews for change and more. All of them are
    // required, so a section can be hidden by visibility in the layout but not removed from it.
    target.rv_fa_special = (RecyclerView) finder.findRequiredView(source, R.id.rv_fa_special, "field 'rv_fa_special'");
    target.iv_fa_special_more = (ImageView) finder.findRequiredView(source, R.id.iv_fa_special_more, "field 'iv_fa_special_more'");
    // This field and ll_recommend_vps further down use two ids that differ only by the letters ed.
    // Swapping them would bind the wrong container without any error as long as both ids exist.
    target.ll_recommended_investors = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommended_investors, "field 'll_recommended_investors'");
    target.iv_recommended_investors_change = (ImageView) finder.findRequiredView(source, R.id.iv_recommended_investors_change, "field 'iv_recommended_investors_change'");
    target.layout_change = (LinearLayout) finder.findRequiredView(source, R.id.layout_change, "field 'layout_change'");
    target.rv_recommended_investors = (RecyclerView) finder.findRequiredView(source, R.id.rv_recommended_investors, "field 'rv_recommended_investors'");
    target.iv_recommended_investors_more = (ImageView) finder.findRequiredView(source, R.id.iv_recommended_investors_more, "field 'iv_recommended_investors_more'");
    target.iv_my_project_create = (ImageView) finder.findRequiredView(source, R.id.iv_my_project_create, "field 'iv_my_project_create'");
    target.rv_my_project = (RecyclerView) finder.findRequiredView(source, R.id.rv_my_project, "field 'rv_my_project'");
    target.iv_my_project_more = (ImageView) finder.findRequiredView(source, R.id.iv_my_project_more, "field 'iv_my_project_more'");
    target.rv_find_project = (RecyclerView) finder.findRequiredView(source, R.id.rv_find_project, "field 'rv_find_project'");
    target.iv_find_project_more = (ImageView) finder.findRequiredView(source, R.id.iv_find_project_more, "field 'iv_find_project_more'");
    target.ll_financing_project = (LinearLayout) finder.findRequiredView(source, R.id.ll_financing_project, "field 'll_financing_project'");
    target.iv_financing_project_change = (ImageView) finder.findRequiredView(source, R.id.iv_financing_project_change, "field 'iv_financing_project_change'");
    target.pro_financing_project = (RecyclerView) finder.findRequiredView(source, R.id.pro_financing_project, "field 'pro_financing_project'");
    target.iv_financing_project_more = (ImageView) finder.findRequiredView(source, R.id.iv_financing_project_more, "field 'iv_financing_project_more'");
    target.ll_investors = (LinearLayout) finder.findRequiredView(source, R.id.ll_investors, "field 'll_investors'");
    target.iv_investors_change = (ImageView) finder.findRequiredView(source, R.id.iv_investors_change, "field 'iv_investors_change'");
    target.rv_investors = (RecyclerView) finder.findRequiredView(source, R.id.rv_investors, "field 'rv_investors'");
    target.iv_investors_more = (ImageView) finder.findRequiredView(source, R.id.iv_investors_more, "field 'iv_investors_more'");
    target.rv_hot_special = (RecyclerView) finder.findRequiredView(source, R.id.rv_hot_special, "field 'rv_hot_special'");
    target.iv_hot_special_more = (ImageView) finder.findRequiredView(source, R.id.iv_hot_special_more, "field 'iv_hot_special_more'");
    target.rv_maybe_investors = (RecyclerView) finder.findRequiredView(source, R.id.rv_maybe_investors, "field 'rv_maybe_investors'");
    target.iv_maybe_investors_more = (ImageView) finder.findRequiredView(source, R.id.iv_maybe_investors_more, "field 'iv_maybe_investors_more'");
    target.ll_dong_tai = (LinearLayout) finder.findRequiredView(source, R.id.ll_dong_tai, "field 'll_dong_tai'");
    target.tv_dong_tai = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai, "field 'tv_dong_tai'");
    target.tv_dong_tai_time = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai_time, "field 'tv_dong_tai_time'");
    // From here on, camelCase fields are filled from snake_case ids; for example, aim_recommend_tv
    // fills aimRecommendTv.
    target.aimRecommendTv = (TextView) finder.findRequiredView(source, R.id.aim_recommend_tv, "field 'aimRecommendTv'");
    target.allRecommendTv = (TextView) finder.findRequiredView(source, R.id.all_recommend_tv, "field 'allRecommendTv'");
    // aimView, allView and blankSpace are typed as plain View, so no cast is applied and any view
    // class in the layout is accepted.
    target.aimView = finder.findRequiredView(source, R.id.aim_bottom, "field 'aimView'");
    target.allView = finder.findRequiredView(source, R.id.all_bottom, "field 'allView'");
    target.aimLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.aim_recommend_ll, "field 'aimLinearLayout'");
    target.allLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.all_recommend_ll, "field 'allLinearLayout'");
    target.ll_recommend_vps = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommend_investors, "field 'll_recommend_vps'");
    target.icon_create_pro = (LinearLayout) finder.findRequiredView(source, R.id.icon_create_pro, "field 'icon_create_pro'");
    target.blankSpace = finder.findRequiredView(source, R.id.blank_space, "field 'blankSpace'");
  }

  /**
   * Clears every field that inject sets, in the same order. Afterwards the fragment's fields are
   * null, so code that may run later has to check for null before using them.
   */
  public static void reset(com.ralvatra.fragment.HomeFragmentV450 target) {
    target.swipeRefreshLayout = null;
    target.tv_title = null;
    target.toolbar = null;
    target.ll_search = null;
    target.nsv_home = null;
    target.tv_search = null;
    target.cb_home = null;
    target.fl_home = null;
    target.ll_tou_tiao = null;
    target.ll_yan_bao = null;
    target.ll_huo_dong = null;
    target.rl_du_jia = null;
    target.ll_create_project = null;
    target.iv_create_project = null;
    target.ll_fa_special = null;
    target.iv_fa_special_change = null;
    target.rv_fa_special = null;
    target.iv_fa_special_more = null;
    target.ll_recommended_investors = null;
    target.iv_recommended_investors_change = null;
    target.layout_change = null;
    target.rv_recommended_investors = null;
    target.iv_recommended_investors_more = null;
    target.iv_my_project_create = null;
    target.rv_my_project = null;
    target.iv_my_project_more = null;
    target.rv_find_project = null;
    target.iv_find_project_more = null;
    target.ll_financing_project = null;
    target.iv_financing_project_change = null;
    target.pro_financing_project = null;
    target.iv_financing_project_more = null;
    target.ll_investors = null;
    target.iv_investors_change = null;
    target.rv_investors = null;
    target.iv_investors_more = null;
    target.rv_hot_special = null;
    target.iv_hot_special_more = null;
    target.rv_maybe_investors = null;
    target.iv_maybe_investors_more = null;
    target.ll_dong_tai = null;
    target.tv_dong_tai = null;
    target.tv_dong_tai_time = null;
    target.aimRecommendTv = null;
    target.allRecommendTv = null;
    target.aimView = null;
    target.allView = null;
    target.aimLinearLayout = null;
    target.allLinearLayout = null;
    target.ll_recommend_vps = null;
    target.icon_create_pro = null;
    target.blankSpace = null;
  }
}
