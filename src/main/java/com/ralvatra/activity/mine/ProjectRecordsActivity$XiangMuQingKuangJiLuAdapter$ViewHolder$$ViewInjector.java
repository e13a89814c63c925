/*
 * Butter Knife binding for one row of the project records list. It finds the name text, the
 * circular chart and the details container inside an inflated row view and assigns them to the
 * row's view holder. `reset` nulls them again.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.piechart.CircleStatisticalView;

// Generated code from Butter Knife. Do not modify!
public class ProjectRecordsActivity$XiangMuQingKuangJiLuAdapter$ViewHolder$$ViewInjector {
  /**
   * Called from the view holder constructor with the row's root view as source, so every id must
   * be present in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.ProjectRecordsActivity.XiangMuQingKuangJiLuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiang_mu_ming_zi, "field 'tv_xiang_mu_ming_zi'");
    target.tv_xiang_mu_ming_zi = (TextView) view;
    view = finder.findRequiredView(source, R.id.csv_bing_zhuang_tu, "field 'csv_bing_zhuang_tu'");
    target.csv_bing_zhuang_tu = (CircleStatisticalView) view;
    view = finder.findRequiredView(source, R.id.ll_cha_kan_xiang_qing, "field 'll_cha_kan_xiang_qing'");
    target.ll_cha_kan_xiang_qing = (LinearLayout) view;
  }

  /**
   * Clears the three references that `inject` assigned.
   */
  public static void reset(com.ralvatra.activity.mine.ProjectRecordsActivity.XiangMuQingKuangJiLuAdapter.ViewHolder target) {
    target.tv_xiang_mu_ming_zi = null;
    target.csv_bing_zhuang_tu = null;
    target.ll_cha_kan_xiang_qing = null;
  }
}
