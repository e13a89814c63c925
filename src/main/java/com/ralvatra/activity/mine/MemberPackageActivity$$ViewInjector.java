/*
 * Binds the view fields of MemberPackageActivity to views looked up by id, and clears them again.
 * inject asks the ButterKnife finder for each required view, casts it to the field's declared type
 * and stores it on the target. reset sets each of those same fields back to null. inject must run
 * before the activity reads any of these fields, and after reset they stay null until inject runs
 * again.
 */
package com.ralvatra.activity.mine;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.WrapContentViewPager;

/**
 * Holds no state of its own; both methods are static and act only on the target passed in, so the
 * same class serves every MemberPackageActivity instance.
 */
public class MemberPackageActivity$$ViewInjector {
  /**
   * source is the object the finder searches, which is the activity itself when binding goes
   * through ButterKnife.inject(this). The last argument of each findRequiredView call is the
   * description ButterKnife puts in its error when the id is missing, so a layout without one of
   * these ids fails here instead of later through a null field.
   */
  public static void inject(ButterKnife.Finder finder, final MemberPackageActivity target, Object source) {
    // The cast must match the view class used in the layout; if vp_package is declared as another
    // class, this line throws ClassCastException.
    target.viewPager = ((WrapContentViewPager) finder.findRequiredView(source, R.id.vp_package, "field 'viewPager'"));
    target.packageNameTv = ((TextView) finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'"));
    target.packageDateTv = ((TextView) finder.findRequiredView(source, R.id.package_date_tv, "field 'packageDateTv'"));
    // The field postNum is bound to the id post_name_num, not post_num, so renaming either the
    // field or the id means checking the other as well.
    target.postNum = ((TextView) finder.findRequiredView(source, R.id.post_name_num, "field 'postNum'"));
    target.recommendNum = ((TextView) finder.findRequiredView(source, R.id.recommend_num, "field 'recommendNum'"));
    target.reportNum = ((TextView) finder.findRequiredView(source, R.id.report_num, "field 'reportNum'"));
    target.univerNum = ((TextView) finder.findRequiredView(source, R.id.univer_num, "field 'univerNum'"));
    target.postNameTv = ((TextView) finder.findRequiredView(source, R.id.post_name_tv, "field 'postNameTv'"));
    target.recommendNameTv = ((TextView) finder.findRequiredView(source, R.id.recommend_name_tv, "field 'recommendNameTv'"));
    target.reportNameTv = ((TextView) finder.findRequiredView(source, R.id.report_name_tv, "field 'reportNameTv'"));
    target.univerNameTv = ((TextView) finder.findRequiredView(source, R.id.univer_name_tv, "field 'univerNameTv'"));
    target.right1 = ((TextView) finder.findRequiredView(source, R.id.right1, "field 'right1'"));
    target.right1desc = ((TextView) finder.findRequiredView(source, R.id.right1desc, "field 'right1desc'"));
    target.right2 = ((TextView) finder.findRequiredView(source, R.id.right2, "field 'right2'"));
    target.right2desc = ((TextView) finder.findRequiredView(source, R.id.right2desc, "field 'right2desc'"));
    target.right3 = ((TextView) finder.findRequiredView(source, R.id.right3, "field 'right3'"));
    target.right3desc = ((TextView) finder.findRequiredView(source, R.id.right3desc, "field 'right3desc'"));
    target.right4 = ((TextView) finder.findRequiredView(source, R.id.right4, "field 'right4'"));
    target.right4desc = ((TextView) finder.findRequiredView(source, R.id.right4desc, "field 'right4desc'"));
    target.notice1 = ((TextView) finder.findRequiredView(source, R.id.notice1, "field 'notice1'"));
    target.nsvMine = ((NestedScrollView) finder.findRequiredView(source, R.id.nsv_mine, "field 'nsvMine'"));
    // gapView is declared as a plain View, so no cast is made and any view class with this id is
    // accepted.
    target.gapView = finder.findRequiredView(source, R.id.gap_view, "field 'gapView'");
    target.packageNone = ((TextView) finder.findRequiredView(source, R.id.package_none, "field 'packageNone'"));
    target.noPackTip = ((TextView) finder.findRequiredView(source, R.id.no_pack_tip, "field 'noPackTip'"));
    target.notice2 = ((TextView) finder.findRequiredView(source, R.id.notice2, "field 'notice2'"));
    target.llBack = ((LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'"));
    target.textViewTitle = ((TextView) finder.findRequiredView(source, R.id.textView_title, "field 'textViewTitle'"));
    target.toolbar = ((ConstraintLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"));
    target.packPrice = ((TextView) finder.findRequiredView(source, R.id.pack_price, "field 'packPrice'"));
    target.priceOrigin = ((TextView) finder.findRequiredView(source, R.id.price_origin, "field 'priceOrigin'"));
    target.priceBuy = ((TextView) finder.findRequiredView(source, R.id.price_buy, "field 'priceBuy'"));
    target.priceLl = ((LinearLayout) finder.findRequiredView(source, R.id.price_ll, "field 'priceLl'"));
    target.updateLayout = ((ConstraintLayout) finder.findRequiredView(source, R.id.update_layout, "field 'updateLayout'"));
    target.upgradeTag = ((ImageView) finder.findRequiredView(source, R.id.upgrade_tag, "field 'upgradeTag'"));
  }

  /**
   * Clears exactly the fields that inject sets, in the same order, so the activity drops its
   * references to the views; none of these fields may be used afterwards without injecting again.
   */
  public static void reset(MemberPackageActivity target) {
    target.viewPager = null;
    target.packageNameTv = null;
    target.packageDateTv = null;
    target.postNum = null;
    target.recommendNum = null;
    target.reportNum = null;
    target.univerNum = null;
    target.postNameTv = null;
    target.recommendNameTv = null;
    target.reportNameTv = null;
    target.univerNameTv = null;
    target.right1 = null;
    target.right1desc = null;
    target.right2 = null;
    target.right2desc = null;
    target.right3 = null;
    target.right3desc = null;
    target.right4 = null;
    target.right4desc = null;
    target.notice1 = null;
    target.nsvMine = null;
    target.gapView = null;
    target.packageNone = null;
    target.noPackTip = null;
    target.notice2 = null;
    target.llBack = null;
    target.textViewTitle = null;
    target.toolbar = null;
    target.packPrice = null;
    target.priceOrigin = null;
    target.priceBuy = null;
    target.priceLl = null;
    target.updateLayout = null;
    target.upgradeTag = null;
  }
}
