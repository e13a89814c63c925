/*
 * Binds the views of InvestorHomeFragment's layout to its fields and clears them again. inject
 * goes through the fields in turn. For each one it asks the ButterKnife finder for the view with
 * the matching R.id inside source, casts that view to the field's declared type and stores it on
 * the target. reset sets the same fields back to null. inject must run once the layout exists in
 * source, and after reset every one of these fields reads null, so nothing may use them until
 * inject runs again. Both methods list the same fields, so adding a bound view means adding a line
 * to each.
 */
package com.ralvatra.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralvatra.R;
import com.ralvatra.view.ToolBarSwipeRefreshLayout;

public class InvestorHomeFragment$$ViewInjector {
  /**
   * findRequiredView throws when the id is not found in source, and the quoted string names the
   * field in that error, so every id below must exist in the inflated layout. A view of another
   * class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.InvestorHomeFragment target, Object source) {
    // The id and the field name differ here: the view found under R.id.pro_swipe_refresh_layout is
    // stored in swipeRefreshLayout.
    target.swipeRefreshLayout = (ToolBarSwipeRefreshLayout) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.abl_title = (AppBarLayout) finder.findRequiredView(source, R.id.abl_title, "field 'abl_title'");
    target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.rv_item = (RecyclerView) finder.findRequiredView(source, R.id.rv_item, "field 'rv_item'");
    target.ll_empty_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_search = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.fl_home = (FrameLayout) finder.findRequiredView(source, R.id.fl_home, "field 'fl_home'");
    // cb_home and the two RecyclerView fields are cast to library widget types, so the layout must
    // declare those classes or subclasses of them.
    target.cb_home = (ConvenientBanner) finder.findRequiredView(source, R.id.cb_home, "field 'cb_home'");
    target.ll_top = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.rl_special_features = (RelativeLayout) finder.findRequiredView(source, R.id.rl_special_features, "field 'rl_special_features'");
    target.ll_recommended_for_you = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommended_for_you, "field 'll_recommended_for_you'");
    target.ll_tou_tiao = (LinearLayout) finder.findRequiredView(source, R.id.ll_tou_tiao, "field 'll_tou_tiao'");
    target.ll_yan_bao = (LinearLayout) finder.findRequiredView(source, R.id.ll_yan_bao, "field 'll_yan_bao'");
    target.ll_huo_dong = (LinearLayout) finder.findRequiredView(source, R.id.ll_huo_dong, "field 'll_huo_dong'");
    target.rl_du_jia = (RelativeLayout) finder.findRequiredView(source, R.id.rl_du_jia, "field 'rl_du_jia'");
    target.ll_touziren = (LinearLayout) finder.findRequiredView(source, R.id.ll_touziren, "field 'll_touziren'");
    target.rl_bangdan = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bangdan, "field 'rl_bangdan'");
    target.ll_search = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.tv_zui_xin = (TextView) finder.findRequiredView(source, R.id.tv_zui_xin, "field 'tv_zui_xin'");
    target.tv_zui_re = (TextView) finder.findRequiredView(source, R.id.tv_zui_re, "field 'tv_zui_re'");
    target.tv_ju_li = (TextView) finder.findRequiredView(source, R.id.tv_ju_li, "field 'tv_ju_li'");
    target.rv_xuan_ze_ling_xu = (RecyclerView) finder.findRequiredView(source, R.id.rv_xuan_ze_ling_xu, "field 'rv_xuan_ze_ling_xu'");
    target.tv_all = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.iv_geng_duo = (ImageView) finder.findRequiredView(source, R.id.iv_geng_duo, "field 'iv_geng_duo'");
    target.ll_dong_tai = (LinearLayout) finder.findRequiredView(source, R.id.ll_dong_tai, "field 'll_dong_tai'");
    target.tv_dong_tai = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai, "field 'tv_dong_tai'");
    target.tv_dong_tai_time = (TextView) finder.findRequiredView(source, R.id.tv_dong_tai_time, "field 'tv_dong_tai_time'");
    target.iv_special_features_new = (ImageView) finder.findRequiredView(source, R.id.iv_special_features_new, "field 'iv_special_features_new'");
    target.iv_du_jia_new = (ImageView) finder.findRequiredView(source, R.id.iv_du_jia_new, "field 'iv_du_jia_new'");
    target.iv_bangdan_new = (ImageView) finder.findRequiredView(source, R.id.iv_bangdan_new, "field 'iv_bangdan_new'");
    target.rl_shoujianxiang = (RelativeLayout) finder.findRequiredView(source, R.id.rl_shoujianxiang, "field 'rl_shoujianxiang'");
    target.rl_shoujianxiang_new = (RelativeLayout) finder.findRequiredView(source, R.id.rl_shoujianxiang_new, "field 'rl_shoujianxiang_new'");
    target.iv_shoujianxiang_new = (ImageView) finder.findRequiredView(source, R.id.iv_shoujianxiang_new, "field 'iv_shoujianxiang_new'");
    target.tv_shoujianxiang_new = (TextView) finder.findRequiredView(source, R.id.tv_shoujianxiang_new, "field 'tv_shoujianxiang_new'");
    target.rl_qidai = (RelativeLayout) finder.findRequiredView(source, R.id.rl_qidai, "field 'rl_qidai'");
  }

  /**
   * Clears every reference that inject set, in the same order, so the fragment stops holding these
   * views. It looks nothing up, so it completes even if inject stopped part way.
   */
  public static void reset(com.ralvatra.fragment.InvestorHomeFragment target) {
    target.swipeRefreshLayout = null;
    target.abl_title = null;
    target.toolbar = null;
    target.rv_item = null;
    target.ll_empty_view = null;
    target.tv_title = null;
    target.tv_search = null;
    target.fl_home = null;
    target.cb_home = null;
    target.ll_top = null;
    target.rl_special_features = null;
    target.ll_recommended_for_you = null;
    target.ll_tou_tiao = null;
    target.ll_yan_bao = null;
    target.ll_huo_dong = null;
    target.rl_du_jia = null;
    target.ll_touziren = null;
    target.rl_bangdan = null;
    target.ll_search = null;
    target.tv_zui_xin = null;
    target.tv_zui_re = null;
    target.tv_ju_li = null;
    target.rv_xuan_ze_ling_xu = null;
    target.tv_all = null;
    target.iv_geng_duo = null;
    target.ll_dong_tai = null;
    target.tv_dong_tai = null;
    target.tv_dong_tai_time = null;
    target.iv_special_features_new = null;
    target.iv_du_jia_new = null;
    target.iv_bangdan_new = null;
    target.rl_shoujianxiang = null;
    target.rl_shoujianxiang_new = null;
    target.iv_shoujianxiang_new = null;
    target.tv_shoujianxiang_new = null;
    target.rl_qidai = null;
  }
}
