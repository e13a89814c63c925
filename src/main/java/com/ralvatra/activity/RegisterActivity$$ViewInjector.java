/*
 * Binds RegisterActivity's view fields to views in its layout and clears them again. inject looks
 * up each id through the Finder in the given source and casts the view to the field's type. reset
 * sets every field back to null, so the activity no longer holds the views after unbinding.
 */
package com.ralvatra.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.TimeRemainTextView;

public class RegisterActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ralvatra.activity.RegisterActivity target, Object source) {
    View view;
    // findRequiredView uses the field description in its error when the id is missing; a view of
    // the wrong type fails at the cast instead.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'");
    target.phoneEt = (EditText)view;
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'vcodeEt'");
    target.vcodeEt = (EditText)view;
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'verifyBtn'");
    target.verifyBtn = (TimeRemainTextView)view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn'");
    target.loginBtn = (TextView)view;
    view = finder.findRequiredView(source, R.id.btn_wechat_login, "field 'wechatLoginBtn'");
    target.wechatLoginBtn = (TextView)view;
    view = finder.findRequiredView(source, R.id.btn_protocol, "field 'protocolBtn'");
    target.protocolBtn = (TextView)view;
    view = finder.findRequiredView(source, R.id.et_image_code, "field 'et_image_code'");
    target.et_image_code = (EditText)view;
    view = finder.findRequiredView(source, R.id.get_image_code, "field 'get_image_code'");
    target.get_image_code = (SimpleDraweeView)view;
    view = finder.findRequiredView(source, R.id.over_image_code, "field 'over_image_code'");
    target.over_image_code = (View)view;
  }

  /**
   * Clears exactly the nine fields that inject sets.
   */
  public static void reset(com.ralvatra.activity.RegisterActivity target) {
    target.phoneEt = null;
    target.vcodeEt = null;
    target.verifyBtn = null;
    target.loginBtn = null;
    target.wechatLoginBtn = null;
    target.protocolBtn = null;
    target.et_image_code = null;
    target.get_image_code = null;
    target.over_image_code = null;
  }
}
