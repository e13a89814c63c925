/*
 * Wires the view fields of SelectIdentityActivity to views in its layout and unwires them again.
 * inject looks up each of the twenty-six fields by resource id through ButterKnife's Finder and
 * casts each result to the field's declared type. reset sets the same fields back to null. inject
 * has to run after the layout is set and before any code reads these fields. reset belongs after
 * the views are no longer used.
 */
package com.ralvatra.activity;

import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * Holds only static helpers and keeps no state of its own; all state lives in the target
 * activity's fields.
 */
public class SelectIdentityActivity$$ViewInjector {
  /**
   * Every lookup is required. If the source has no view with that id, findRequiredView fails with
   * an error quoting the trailing description, so a layout missing any of these ids stops
   * injection at that field. A cast also fails if an id points at a view of another type. The
   * order only decides which missing view is reported first.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.SelectIdentityActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.nsv_identity = (NestedScrollView) finder.findRequiredView(source, R.id.nsv_identity, "field 'nsv_identity'");
    target.iv_investor = (ImageView) finder.findRequiredView(source, R.id.iv_investor, "field 'iv_investor'");
    target.ll_investor = (LinearLayout) finder.findRequiredView(source, R.id.ll_investor, "field 'll_investor'");
    target.ll_investor_ok = (LinearLayout) finder.findRequiredView(source, R.id.ll_investor_ok, "field 'll_investor_ok'");
    target.iv_investor_check = (ImageView) finder.findRequiredView(source, R.id.iv_investor_check, "field 'iv_investor_check'");
    target.tv_investor_agreement = (TextView) finder.findRequiredView(source, R.id.tv_investor_agreement, "field 'tv_investor_agreement'");
    target.tv_investor_ok = (TextView) finder.findRequiredView(source, R.id.tv_investor_ok, "field 'tv_investor_ok'");
    target.iv_entrepreneur = (ImageView) finder.findRequiredView(source, R.id.iv_entrepreneur, "field 'iv_entrepreneur'");
    target.ll_entrepreneur = (LinearLayout) finder.findRequiredView(source, R.id.ll_entrepreneur, "field 'll_entrepreneur'");
    target.ll_entrepreneur_ok = (LinearLayout) finder.findRequiredView(source, R.id.ll_entrepreneur_ok, "field 'll_entrepreneur_ok'");
    target.iv_entrepreneur_check = (ImageView) finder.findRequiredView(source, R.id.iv_entrepreneur_check, "field 'iv_entrepreneur_check'");
    target.tv_entrepreneur_agreement = (TextView) finder.findRequiredView(source, R.id.tv_entrepreneur_agreement, "field 'tv_entrepreneur_agreement'");
    target.tv_entrepreneur_ok = (TextView) finder.findRequiredView(source, R.id.tv_entrepreneur_ok, "field 'tv_entrepreneur_ok'");
    target.iv_fa = (ImageView) finder.findRequiredView(source, R.id.iv_fa, "field 'iv_fa'");
    target.ll_fa = (LinearLayout) finder.findRequiredView(source, R.id.ll_fa, "field 'll_fa'");
    target.ll_fa_ok = (LinearLayout) finder.findRequiredView(source, R.id.ll_fa_ok, "field 'll_fa_ok'");
    target.iv_fa_check = (ImageView) finder.findRequiredView(source, R.id.iv_fa_check, "field 'iv_fa_check'");
    target.tv_fa_agreement = (TextView) finder.findRequiredView(source, R.id.tv_fa_agreement, "field 'tv_fa_agreement'");
    target.tv_fa_ok = (TextView) finder.findRequiredView(source, R.id.tv_fa_ok, "field 'tv_fa_ok'");
    target.iv_yk = (ImageView) finder.findRequiredView(source, R.id.iv_yk, "field 'iv_yk'");
    target.ll_yk = (LinearLayout) finder.findRequiredView(source, R.id.ll_yk, "field 'll_yk'");
    target.ll_yk_ok = (LinearLayout) finder.findRequiredView(source, R.id.ll_yk_ok, "field 'll_yk_ok'");
    target.iv_yk_check = (ImageView) finder.findRequiredView(source, R.id.iv_yk_check, "field 'iv_yk_check'");
    target.tv_yk_agreement = (TextView) finder.findRequiredView(source, R.id.tv_yk_agreement, "field 'tv_yk_agreement'");
    target.tv_yk_ok = (TextView) finder.findRequiredView(source, R.id.tv_yk_ok, "field 'tv_yk_ok'");
  }

  /**
   * Clears every field that inject set, so the activity no longer holds references to its views,
   * and any later read of these fields sees null. When a view field is added to or removed from
   * the activity, both inject and this list must change together.
   */
  public static void reset(com.ralvatra.activity.SelectIdentityActivity target) {
    target.ctitle = null;
    target.nsv_identity = null;
    target.iv_investor = null;
    target.ll_investor = null;
    target.ll_investor_ok = null;
    target.iv_investor_check = null;
    target.tv_investor_agreement = null;
    target.tv_investor_ok = null;
    target.iv_entrepreneur = null;
    target.ll_entrepreneur = null;
    target.ll_entrepreneur_ok = null;
    target.iv_entrepreneur_check = null;
    target.tv_entrepreneur_agreement = null;
    target.tv_entrepreneur_ok = null;
    target.iv_fa = null;
    target.ll_fa = null;
    target.ll_fa_ok = null;
    target.iv_fa_check = null;
    target.tv_fa_agreement = null;
    target.tv_fa_ok = null;
    target.iv_yk = null;
    target.ll_yk = null;
    target.ll_yk_ok = null;
    target.iv_yk_check = null;
    target.tv_yk_agreement = null;
    target.tv_yk_ok = null;
  }
}
