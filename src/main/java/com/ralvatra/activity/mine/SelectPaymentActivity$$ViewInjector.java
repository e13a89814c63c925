/*
 * Wires the payment screen's four view fields by finding each view by resource id in source and
 * casting it to the field type, and reset sets the same fields back to null.
 */
package com.ralvatra.activity.mine;

import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class SelectPaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.SelectPaymentActivity target, Object source) {
    // findRequiredView fails with the quoted field name when the layout lacks the id, so every id
    // here must exist in the inflated layout.
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.wechatRb = (RadioButton) finder.findRequiredView(source, R.id.wechat_rb, "field 'wechatRb'");
    target.alipayRb = (RadioButton) finder.findRequiredView(source, R.id.alipay_rb, "field 'alipayRb'");
    target.goPayBtn = (ImageView) finder.findRequiredView(source, R.id.go_pay_btn, "field 'goPayBtn'");
  }

  public static void reset(com.ralvatra.activity.mine.SelectPaymentActivity target) {
    target.ctitle = null;
    target.wechatRb = null;
    target.alipayRb = null;
    target.goPayBtn = null;
  }
}
