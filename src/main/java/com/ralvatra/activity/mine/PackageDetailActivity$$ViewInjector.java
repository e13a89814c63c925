/*
 * Copies the view references of a PackageDetailActivity out of an inflated source into its
 * package-private fields, and clears them again. inject looks up each id through the ButterKnife
 * Finder, casts the view to the field's declared type and assigns it. reset sets each of those
 * same fields back to null. A field added to one method must be added to the other, and each cast
 * must match the field's type in the activity.
 */
package com.ralvatra.activity.mine;

import android.support.constraint.Guideline;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class PackageDetailActivity$$ViewInjector
{
  /**
   * Every view is resolved with findRequiredView, so a layout lacking any of these ids stops
   * injection with an exception whose message carries the quoted field description. Fields
   * assigned before the missing id stay set. The source object goes straight to the Finder, which
   * decides how to search it. A view whose class differs from the cast fails here at runtime with
   * a ClassCastException.
   */
  public static void inject( ButterKnife.Finder finder, final PackageDetailActivity activity, Object source )
  {
    activity.customTitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'customTitle'"));
    activity.packageBannerIv = ((ImageView)finder.findRequiredView(source, R.id.package_banner_iv, "field 'packageBannerIv'"));
    activity.packageNameTv = ((TextView)finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'"));
    activity.pkgPriceTv = ((TextView)finder.findRequiredView(source, R.id.pkg_price_tv, "field 'pkgPriceTv'"));
    activity.postTimeIv = ((ImageView)finder.findRequiredView(source, R.id.post_time_iv, "field 'postTimeIv'"));
    activity.projectReportIv = ((ImageView)finder.findRequiredView(source, R.id.project_report_iv, "field 'projectReportIv'"));
    activity.guidelineMiddle = ((Guideline)finder.findRequiredView(source, R.id.guideline_middle, "field 'guidelineMiddle'"));
    activity.vpRecommendIv = ((ImageView)finder.findRequiredView(source, R.id.vp_recommend_iv, "field 'vpRecommendIv'"));
    activity.universityVipIv = ((ImageView)finder.findRequiredView(source, R.id.university_vip_iv, "field 'universityVipIv'"));
    activity.postTimeTv = ((TextView)finder.findRequiredView(source, R.id.post_time_tv, "field 'postTimeTv'"));
    activity.postTimeValueTv = ((TextView)finder.findRequiredView(source, R.id.post_time_value_tv, "field 'postTimeValueTv'"));
    activity.vpRecommendTv = ((TextView)finder.findRequiredView(source, R.id.vp_recommend_tv, "field 'vpRecommendTv'"));
    activity.vpRecommendValueTv = ((TextView)finder.findRequiredView(source, R.id.vp_recommend_value_tv, "field 'vpRecommendValueTv'"));
    activity.projectReportTv = ((TextView)finder.findRequiredView(source, R.id.project_report_tv, "field 'projectReportTv'"));
    activity.projectReportValueTv = ((TextView)finder.findRequiredView(source, R.id.project_report_value_tv, "field 'projectReportValueTv'"));
    activity.universityVipTv = ((TextView)finder.findRequiredView(source, R.id.university_vip_tv, "field 'universityVipTv'"));
    activity.universityVipValueTv = ((TextView)finder.findRequiredView(source, R.id.university_vip_value_tv, "field 'universityVipValueTv'"));
    activity.payBtn = ((TextView)finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'"));
    activity.priceTv = ((TextView)finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'"));
    // The right1 to right4 views and their desc partners are filled in pairs by the activity from
    // the same introduce entry, so each id pair must stay matched here.
    activity.right1 = ((TextView)finder.findRequiredView(source, R.id.right1, "field 'right1'"));
    activity.right1desc = ((TextView)finder.findRequiredView(source, R.id.right1desc, "field 'right1desc'"));
    activity.right2 = ((TextView)finder.findRequiredView(source, R.id.right2, "field 'right2'"));
    activity.right2desc = ((TextView)finder.findRequiredView(source, R.id.right2desc, "field 'right2desc'"));
    activity.right3 = ((TextView)finder.findRequiredView(source, R.id.right3, "field 'right3'"));
    activity.right3desc = ((TextView)finder.findRequiredView(source, R.id.right3desc, "field 'right3desc'"));
    activity.right4 = ((TextView)finder.findRequiredView(source, R.id.right4, "field 'right4'"));
    activity.right4desc = ((TextView)finder.findRequiredView(source, R.id.right4desc, "field 'right4desc'"));
    activity.notice1 = ((TextView)finder.findRequiredView(source, R.id.notice1, "field 'notice1'"));
    activity.notice2 = ((TextView)finder.findRequiredView(source, R.id.notice2, "field 'notice2'"));
    activity.priceTvOrgin = ((TextView)finder.findRequiredView(source, R.id.price_tv_orgin, "field 'priceTvOrgin'"));
    // The banner line is kept as a plain View with no cast, because the activity only sets its
    // background colour.
    activity.line_banner = finder.findRequiredView(source, R.id.banner_line, "field 'line_banner'");
  }

  /**
   * Drops every injected reference so the activity no longer points at its old views. Any use of
   * these fields after this and before another inject throws NullPointerException. The order of
   * nulling does not matter, but the set must match inject exactly, or an old view stays
   * reachable.
   */
  public static void reset( PackageDetailActivity activity )
  {
    activity.customTitle = null;
    activity.packageBannerIv = null;
    activity.packageNameTv = null;
    activity.pkgPriceTv = null;
    activity.postTimeIv = null;
    activity.projectReportIv = null;
    activity.guidelineMiddle = null;
    activity.vpRecommendIv = null;
    activity.universityVipIv = null;
    activity.postTimeTv = null;
    activity.postTimeValueTv = null;
    activity.vpRecommendTv = null;
    activity.vpRecommendValueTv = null;
    activity.projectReportTv = null;
    activity.projectReportValueTv = null;
    activity.universityVipTv = null;
    activity.universityVipValueTv = null;
    activity.payBtn = null;
    activity.priceTv = null;
    activity.right1 = null;
    activity.right1desc = null;
    activity.right2 = null;
    activity.right2desc = null;
    activity.right3 = null;
    activity.right3desc = null;
    activity.right4 = null;
    activity.right4desc = null;
    activity.notice1 = null;
    activity.notice2 = null;
    activity.priceTvOrgin = null;
    activity.line_banner = null;
  }
}
