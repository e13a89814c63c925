/*
 * Binds the investor list screen's view fields to views looked up by resource id through a
 * ButterKnife Finder, and clears them again. inject fills every field from a source view or
 * activity, and reset sets the same fields back to null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatra.R;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class InvestorFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the given "field '...'" description when
   * the layout has no view with that id. A layout used with this fragment must therefore contain
   * all nineteen ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.InvestorFragment target, Object source) {
    target.tv_search_content = (TextView) finder.findRequiredView(source, R.id.tv_search_content, "field 'tv_search_content'");
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The field name and the resource id differ here: recyclerView is filled from
    // org_recycler_view.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.org_recycler_view, "field 'recyclerView'");
    target.lottie_animation_view = (LottieAnimationView) finder.findRequiredView(source, R.id.lottie_animation_view, "field 'lottie_animation_view'");
    target.ll_filt = (LinearLayout) finder.findRequiredView(source, R.id.ll_filt, "field 'll_filt'");
    target.ll_filt1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filt1, "field 'll_filt1'");
    target.ll_filt2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filt2, "field 'll_filt2'");
    target.ll_filt3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filt3, "field 'll_filt3'");
    target.ll_filt4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filt4, "field 'll_filt4'");
    target.tv_filt1 = (TextView) finder.findRequiredView(source, R.id.tv_filt1, "field 'tv_filt1'");
    target.tv_filt2 = (TextView) finder.findRequiredView(source, R.id.tv_filt2, "field 'tv_filt2'");
    target.tv_filt3 = (TextView) finder.findRequiredView(source, R.id.tv_filt3, "field 'tv_filt3'");
    target.tv_filt4 = (TextView) finder.findRequiredView(source, R.id.tv_filt4, "field 'tv_filt4'");
    target.iv_filt1 = (ImageView) finder.findRequiredView(source, R.id.iv_filt1, "field 'iv_filt1'");
    target.iv_filt2 = (ImageView) finder.findRequiredView(source, R.id.iv_filt2, "field 'iv_filt2'");
    target.iv_filt3 = (ImageView) finder.findRequiredView(source, R.id.iv_filt3, "field 'iv_filt3'");
    target.iv_filt4 = (ImageView) finder.findRequiredView(source, R.id.iv_filt4, "field 'iv_filt4'");
    // The empty-state container is bound like the rest, so it must exist even when the list is
    // never empty.
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
  }

  /**
   * Nulls exactly the fields that inject set, so the fragment stops referring to views of a
   * destroyed layout; any field added to inject needs a matching line here.
   */
  public static void reset(com.ralvatra.fragment.InvestorFragment target) {
    target.tv_search_content = null;
    target.ll_back = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.lottie_animation_view = null;
    target.ll_filt = null;
    target.ll_filt1 = null;
    target.ll_filt2 = null;
    target.ll_filt3 = null;
    target.ll_filt4 = null;
    target.tv_filt1 = null;
    target.tv_filt2 = null;
    target.tv_filt3 = null;
    target.tv_filt4 = null;
    target.iv_filt1 = null;
    target.iv_filt2 = null;
    target.iv_filt3 = null;
    target.iv_filt4 = null;
    target.layout_empty = null;
  }
}
