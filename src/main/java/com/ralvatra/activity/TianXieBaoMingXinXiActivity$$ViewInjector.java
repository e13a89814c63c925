/*
 * Binds the twelve widget fields of TianXieBaoMingXinXiActivity to their layout views through
 * ButterKnife's Finder and clears them again. inject looks up each field's view by its R.id, casts
 * it to the field's declared type and assigns it, and reset sets the same twelve fields to null.
 * The activity's click, scroll and form code reads these fields, so inject has to run before that
 * code and reset only after it is no longer used.
 */
package com.ralvatra.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class TianXieBaoMingXinXiActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, and the quoted string names the field for the error raised
   * when a view is absent. A cast fails if the layout holds a different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.TianXieBaoMingXinXiActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.nsv_bao_ming = (NestedScrollView) finder.findRequiredView(source, R.id.nsv_bao_ming, "field 'nsv_bao_ming'");
    target.et_xingming = (EditText) finder.findRequiredView(source, R.id.et_xingming, "field 'et_xingming'");
    target.et_shouji = (EditText) finder.findRequiredView(source, R.id.et_shouji, "field 'et_shouji'");
    target.et_gongsimingcheng = (EditText) finder.findRequiredView(source, R.id.et_gongsimingcheng, "field 'et_gongsimingcheng'");
    target.et_zhiwei = (EditText) finder.findRequiredView(source, R.id.et_zhiwei, "field 'et_zhiwei'");
    target.et_youxiang = (EditText) finder.findRequiredView(source, R.id.et_youxiang, "field 'et_youxiang'");
    target.tv_bao_ming_xiang_mu_title = (TextView) finder.findRequiredView(source, R.id.tv_bao_ming_xiang_mu_title, "field 'tv_bao_ming_xiang_mu_title'");
    target.ll_bao_ming_xiang_mu = (LinearLayout) finder.findRequiredView(source, R.id.ll_bao_ming_xiang_mu, "field 'll_bao_ming_xiang_mu'");
    target.tv_xiang_mu_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
    target.tv_comment = (TextView) finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views once they are
   * released.
   */
  public static void reset(com.ralvatra.activity.TianXieBaoMingXinXiActivity target) {
    target.toolbar = null;
    target.ll_back = null;
    target.nsv_bao_ming = null;
    target.et_xingming = null;
    target.et_shouji = null;
    target.et_gongsimingcheng = null;
    target.et_zhiwei = null;
    target.et_youxiang = null;
    target.tv_bao_ming_xiang_mu_title = null;
    target.ll_bao_ming_xiang_mu = null;
    target.tv_xiang_mu_ming_cheng = null;
    target.tv_comment = null;
  }
}
