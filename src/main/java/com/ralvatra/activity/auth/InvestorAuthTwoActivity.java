/*
 * Runs the email step of verification for the two roles read from UserPrefs, 100 and 200. For each
 * role it picks the submit endpoint, title and tip text, and for role 100 it also fills in the
 * stored email. The code button checks the email locally and posts it to the checkEmail endpoint.
 * The title's submit action posts the email and code to the chosen endpoint, with replies handled
 * by RequestCallback objects tagged CHECK_EMAIL and AUTH_SUBMIT. checkEmailOk saves the email and
 * moves on by role. Other methods run a 60-second countdown on the code button and fill in the
 * code, and both back paths return to a screen chosen by role.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.company.CompanyAuthTipsActivity;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.callback.RequestCallback;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TimeRemainListener;
import com.ralvatra.view.TimeRemainTextView;

import java.util.Map;

public class InvestorAuthTwoActivity extends BaseActivity implements TimeRemainListener {


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    /**
     * Chosen in initViews by role; for a role other than 100 or 200 it is never assigned and stays
     * null.
     */
    String url;

    @InjectView(R.id.tv_tips)
    TextView tv_tips;

    @InjectView(R.id.btn_auth_getVerifyCode)
    TimeRemainTextView btnGetVerifyCode;

    @InjectView(R.id.edit_auth_email)
    EditText editEmail;

    @InjectView(R.id.et_vcode)
    EditText editVcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_two;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initViews() {
        if (UserPrefs.getRole(context) == 100) {
            url = "https://invest-app.example/api/userinfo/authCorp";
            ctitle.setTitle(R.string.activity_investorauth_two_title);
            tv_tips.setText(R.string.activity_investorauth_two_info);

            // The stored email is copied in only when non-empty, so an empty preference leaves the
            // field's text as the layout has it.
            if (!TextUtils.isEmpty(UserPrefs.getUseremail(context))) {
                editEmail.setText(UserPrefs.getUseremail(context));
            }
        } else if (UserPrefs.getRole(context) == 200) {
            ctitle.setTitle(R.string.activity_investorauth_two_company);
            tv_tips.setText(R.string.activity_investorauth_two_company_info);
            url = "https://invest-app.example/api/userinfo/authCompany";
        }

        // For a role other than 100 or 200 the back button does nothing and the screen stays open.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPrefs.getRole(context) == 100) {
                    startActivity(InvestorAuthOneActivity.class);
                    finish();
                }else if(UserPrefs.getRole(context)==200){
                    startActivity(SelectIdentityActivity.class);
                    finish();
                }
            }
        });

        ctitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are sent trimmed with no local checks; the request body is
                // createParams plus these two keys.
                Map<String, Object> params = createParams();
                params.put("email", editEmail.getText().toString().trim());
                params.put("verifycode", editVcode.getText().toString().trim());
                RequestCallback netState = new RequestCallback(context, RequestCallback.AUTH_SUBMIT);
                postRequest(url, params, netState);
            }
        });

        initListeners();
    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected void onNetworkChanged(NetType netType) {

    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    protected void onEventReceived(ActivityEvent event) {

    }

    protected void initListeners() {
        // Registers this activity so timeFinish is called when the countdown ends.
        btnGetVerifyCode.setiTimeRemainListener(this);
        //获取验证码按钮点击监听
        btnGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();

                String email = editEmail.getText().toString().trim();
                // Checks run in order: empty text first, then the format test in
                // CommonUtils.checkEmail; either failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(email)) {
                    toast("请输入您的邮箱地址！");
                    return;
                }

                if (!CommonUtils.checkEmail(email)) {
                    toast("您的邮箱地址格式不正确！");
                    return;
                }
                Map<String, Object> params = createParams();
                params.put("email", email);

                LogUtils.pLog("-----checkemail---", email);
                RequestCallback netState = new RequestCallback(context, RequestCallback.CHECK_EMAIL);
                postRequest("https://invest-app.example/api/userinfo/checkEmail", params, netState);
            }
        });
    }

    /**
     * Saves the trimmed email to UserPrefs and opens the next screen for the role. Role 100 starts
     * InvestorAuthSubmitedActivity before saving, and role 200 saves first. This screen closes for
     * any role.
     */
    public void checkEmailOk() {
        if (UserPrefs.getRole(context) == 100) {
            startActivity(InvestorAuthSubmitedActivity.class);
            UserPrefs.setUseremail(context, editEmail.getText().toString().trim());
        } else if (UserPrefs.getRole(context) == 200) {
            UserPrefs.setUseremail(context, editEmail.getText().toString().trim());
            startActivity(CompanyAuthTipsActivity.class);
        }
        finish();
    }

    //设置验证码按钮是否可点击
    public void setVCodeEnable(boolean isEnable) {
        btnGetVerifyCode.setEnabled(isEnable);
    }

    //设置验证码倒计时
    public void setTimeRemain() {
        // 60 seconds becomes 60 * 1000L = 60000 ms, and the long literal keeps the product in long
        // arithmetic. The button stays disabled until timeFinish enables it again.
        int interval = 60;
        long startTime = System.currentTimeMillis();
        btnGetVerifyCode.start(startTime, interval * 1000L);
        setVCodeEnable(false);
    }

    public void setVCode(String vCode) {
        editVcode.setText(vCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to InvestorAuthOneActivity for role 100 or SelectIdentityActivity for role
        // 200, the same as the title back button. For other roles nothing opens, and super is
        // skipped for back in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UserPrefs.getRole(context) == 100) {
                startActivity(InvestorAuthOneActivity.class);
                finish();
            }else if(UserPrefs.getRole(context)==200){
                startActivity(SelectIdentityActivity.class);
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs when the countdown ends: enables the button again and restores its label from
     * activity_login_btn_verify.
     */
    @Override
    public void timeFinish() {
        setVCodeEnable(true);
        btnGetVerifyCode.setText(com.ralvatra.R.string.activity_login_btn_verify);
    }
}
