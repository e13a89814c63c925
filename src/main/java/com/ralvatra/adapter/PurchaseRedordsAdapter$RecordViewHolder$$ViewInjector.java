/*
 * Copies the twelve TextViews of a purchase-record row from the inflated item view into the
 * matching RecordViewHolder fields, and can later clear those same fields. inject and reset work
 * on the same set of fields, so a field added to the holder has to be added to both.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class PurchaseRedordsAdapter$RecordViewHolder$$ViewInjector {
  /**
   * Each id is looked up in source through finder. findRequiredView takes the field name for its
   * failure message, so a layout missing any of these ids fails here instead of leaving a null
   * field. Each cast assumes the id names a TextView in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseRedordsAdapter.RecordViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pk_name, "field 'pkName'");
    target.pkName = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_post, "field 'pkPost'");
    target.pkPost = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_post_time, "field 'pkPostTime'");
    target.pkPostTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_recommend, "field 'pkRecommend'");
    target.pkRecommend = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_recommend_time, "field 'pkRecommendTime'");
    target.pkRecommendTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_report, "field 'pkReport'");
    target.pkReport = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_report_time, "field 'pkReportTime'");
    target.pkReportTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_univer, "field 'pkUniver'");
    target.pkUniver = (TextView) view;
    view = finder.findRequiredView(source, R.id.pk_univer_time, "field 'pkUniverTime'");
    target.pkUniverTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_order, "field 'payOrder'");
    target.payOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancle_order, "field 'cancleOrder'");
    target.cancleOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancle_time_tv, "field 'cancleTime'");
    target.cancleTime = (TextView) view;
  }

  /**
   * Nulls every reference that inject set, so the holder stops holding on to the row's views.
   */
  public static void reset(PurchaseRedordsAdapter.RecordViewHolder target) {
    target.pkName = null;
    target.pkPost = null;
    target.pkPostTime = null;
    target.pkRecommend = null;
    target.pkRecommendTime = null;
    target.pkReport = null;
    target.pkReportTime = null;
    target.pkUniver = null;
    target.pkUniverTime = null;
    target.payOrder = null;
    target.cancleOrder = null;
    target.cancleTime = null;
  }
}
