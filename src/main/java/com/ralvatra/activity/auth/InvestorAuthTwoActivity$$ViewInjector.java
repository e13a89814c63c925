/*
 * Binds the five views of the email verification step to their fields by resource id, failing if
 * any is absent, and nulls them all on reset.
 */
package com.ralvatra.activity.auth;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TimeRemainTextView;

public class InvestorAuthTwoActivity$$ViewInjector {
  public static void inject(Finder finder, final InvestorAuthTwoActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.tv_tips = (TextView) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    // Field names differ from the ids here: btnGetVerifyCode is btn_auth_getVerifyCode, editEmail
    // is edit_auth_email and editVcode is et_vcode.
    target.btnGetVerifyCode = (TimeRemainTextView) finder.findRequiredView(source, R.id.btn_auth_getVerifyCode, "field 'btnGetVerifyCode'");
    target.editEmail = (EditText) finder.findRequiredView(source, R.id.edit_auth_email, "field 'editEmail'");
    target.editVcode = (EditText) finder.findRequiredView(source, R.id.et_vcode, "field 'editVcode'");
  }

  public static void reset(InvestorAuthTwoActivity target) {
    target.ctitle = null;
    target.tv_tips = null;
    target.btnGetVerifyCode = null;
    target.editEmail = null;
    target.editVcode = null;
  }
}
