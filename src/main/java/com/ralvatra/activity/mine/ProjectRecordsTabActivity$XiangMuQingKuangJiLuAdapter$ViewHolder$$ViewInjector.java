/*
 * Binds and clears the three row views of the adapter's ViewHolder, the same way the activity's
 * own injector does. inject finds each required id in source and casts it to the field's type.
 * reset nulls the same fields.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.piechart.CircleStatisticalView;

public class ProjectRecordsTabActivity$XiangMuQingKuangJiLuAdapter$ViewHolder$$ViewInjector {
  /**
   * A row layout missing any of the three ids makes the lookup fail, and a view of a different
   * class makes the cast fail.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.ProjectRecordsTabActivity.XiangMuQingKuangJiLuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiang_mu_ming_zi, "field 'tv_xiang_mu_ming_zi'");
    target.tv_xiang_mu_ming_zi = (TextView) view;
    view = finder.findRequiredView(source, R.id.csv_bing_zhuang_tu, "field 'csv_bing_zhuang_tu'");
    target.csv_bing_zhuang_tu = (CircleStatisticalView) view;
    view = finder.findRequiredView(source, R.id.ll_cha_kan_xiang_qing, "field 'll_cha_kan_xiang_qing'");
    target.ll_cha_kan_xiang_qing = (LinearLayout) view;
  }

  public static void reset(com.ralvatra.activity.mine.ProjectRecordsTabActivity.XiangMuQingKuangJiLuAdapter.ViewHolder target) {
    target.tv_xiang_mu_ming_zi = null;
    target.csv_bing_zhuang_tu = null;
    target.ll_cha_kan_xiang_qing = null;
  }
}
