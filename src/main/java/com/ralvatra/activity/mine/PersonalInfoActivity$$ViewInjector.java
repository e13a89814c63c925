/*
 * Binds the views of PersonalInfoActivity's layout into its package-private fields, and clears
 * them again. inject looks up each of the fourteen ids in source through the Finder and casts the
 * view to the field's type. reset sets the same fourteen fields back to null, so both methods must
 * list the same fields.
 */
package com.ralvatra.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.combinelayout.MineUniversalLayout;

public class PersonalInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonalInfoActivity target, Object source) {
    // findRequiredView fails when the id is absent, and its message quotes the field name, so
    // every id here must exist in the view tree passed as source.
    target.btn_back = (ImageView) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.headImgIv = (SimpleDraweeView) finder.findRequiredView(source, R.id.iv_headimg, "field 'headImgIv'");
    target.changeHeadimgIv = (ImageView) finder.findRequiredView(source, R.id.iv_change_headimg, "field 'changeHeadimgIv'");
    target.ll_investor = (LinearLayout) finder.findRequiredView(source, R.id.ll_investor, "field 'll_investor'");
    target.investorAuthLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_investor_auth, "field 'investorAuthLayout'");
    target.authStatus = (ImageView) finder.findRequiredView(source, R.id.iv_auth_status, "field 'authStatus'");
    // MineUniversalLayout is a project view class, so the layout must declare this id with that
    // class or the cast throws.
    target.investCaseLayout = (MineUniversalLayout) finder.findRequiredView(source, R.id.layout_invest_case, "field 'investCaseLayout'");
    target.personalResumeLayout = (MineUniversalLayout) finder.findRequiredView(source, R.id.layout_personal_resume, "field 'personalResumeLayout'");
    target.ll_pi_manager = (LinearLayout) finder.findRequiredView(source, R.id.ll_pi_manager, "field 'll_pi_manager'");
    target.changePhoneLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_change_phone, "field 'changePhoneLayout'");
    target.changeEmailLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_change_email, "field 'changeEmailLayout'");
    target.phoneBindStatusTv = (TextView) finder.findRequiredView(source, R.id.tv_phone_bind_status, "field 'phoneBindStatusTv'");
    target.emailBindStatusTv = (TextView) finder.findRequiredView(source, R.id.tv_email_bind_status, "field 'emailBindStatusTv'");
  }

  public static void reset(PersonalInfoActivity target) {
    // After reset, any use of these fields sees null, so code must not touch them until inject
    // runs again.
    target.btn_back = null;
    target.name = null;
    target.headImgIv = null;
    target.changeHeadimgIv = null;
    target.ll_investor = null;
    target.investorAuthLayout = null;
    target.authStatus = null;
    target.investCaseLayout = null;
    target.personalResumeLayout = null;
    target.ll_pi_manager = null;
    target.changePhoneLayout = null;
    target.changeEmailLayout = null;
    target.phoneBindStatusTv = null;
    target.emailBindStatusTv = null;
  }
}
