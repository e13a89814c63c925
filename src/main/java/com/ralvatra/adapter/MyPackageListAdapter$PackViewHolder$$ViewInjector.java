/*
 * Binds the twelve views of a package row to the fields of MyPackageListAdapter.PackViewHolder and
 * clears them again. inject looks up each view by its resource id in source and casts it: eleven
 * to TextView and one to ImageView. reset nulls the same fields so the holder stops referencing
 * those views. The holder constructor reaches inject through ButterKnife.inject, so every field is
 * set before the adapter binds the row.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MyPackageListAdapter$PackViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the inflated layout, and the quoted field
   * name goes into that error. A layout missing any of these ids therefore fails here, not on a
   * later null access.
   */
  public static void inject(ButterKnife.Finder finder, final MyPackageListAdapter.PackViewHolder target, Object source) {
    target.pkName = (TextView) finder.findRequiredView(source, R.id.pk_name, "field 'pkName'");
    target.pkPost = (TextView) finder.findRequiredView(source, R.id.pk_post, "field 'pkPost'");
    target.pkPostTime = (TextView) finder.findRequiredView(source, R.id.pk_post_time, "field 'pkPostTime'");
    target.pkRecommend = (TextView) finder.findRequiredView(source, R.id.pk_recommend, "field 'pkRecommend'");
    target.pkRecommendTime = (TextView) finder.findRequiredView(source, R.id.pk_recommend_time, "field 'pkRecommendTime'");
    target.pkReport = (TextView) finder.findRequiredView(source, R.id.pk_report, "field 'pkReport'");
    target.pkReportTime = (TextView) finder.findRequiredView(source, R.id.pk_report_time, "field 'pkReportTime'");
    target.pkUniver = (TextView) finder.findRequiredView(source, R.id.pk_univer, "field 'pkUniver'");
    target.pkUniverTime = (TextView) finder.findRequiredView(source, R.id.pk_univer_time, "field 'pkUniverTime'");
    target.pkDate = (TextView) finder.findRequiredView(source, R.id.pk_date, "field 'pkDate'");
    target.rePurchase = (TextView) finder.findRequiredView(source, R.id.re_purchase, "field 'rePurchase'");
    target.pkStatus = (ImageView) finder.findRequiredView(source, R.id.package_status, "field 'pkStatus'");
  }

  /**
   * Sets every field that inject assigns back to null. A field added to inject needs a matching
   * line here.
   */
  public static void reset(MyPackageListAdapter.PackViewHolder target) {
    target.pkName = null;
    target.pkPost = null;
    target.pkPostTime = null;
    target.pkRecommend = null;
    target.pkRecommendTime = null;
    target.pkReport = null;
    target.pkReportTime = null;
    target.pkUniver = null;
    target.pkUniverTime = null;
    target.pkDate = null;
    target.rePurchase = null;
    target.pkStatus = null;
  }
}
