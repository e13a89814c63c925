/*
 * Screen where the user enters a new mobile number, asks for a verification code, and then submits
 * the change. Both buttons check the trimmed number: it must not be empty, it must pass
 * CommonUtils.checkMobile, and it must differ from the value stored as the user name in UserPrefs.
 * The verify button posts the number to ApiUrls.CHECK_MOBILE. The done button also requires a code
 * and posts both to ApiUrls.UPDATE_MOBILE, each with a PhoneApiCallback typed for its step. The
 * public methods let other objects start the countdown, fill in the code, or finish after a
 * successful update.
 */
package com.ralvatra.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.network.PhoneApiCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TimeRemainListener;
import com.ralvatra.view.TimeRemainTextView;
import com.ralvatra.view.customdialog.ActivityTipsDialog;

import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements TimeRemainListener {

	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.btn_done)
	TextView doneBtn;
	@InjectView(R.id.et_phone)
	EditText phoneEt;
	@InjectView(R.id.et_vcode)
	EditText vcodeEt;
	@InjectView(R.id.btn_verify)
	TimeRemainTextView verifyBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_phone;
	}

	@Override
	protected View getHeaderView() {
		return null;
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {

	}

	@Override
	protected void initViews() {
		ctitle.setTitle(R.string.activity_personla_info_change_phone);
		ctitle.setBackRed(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Registers this activity so the countdown button calls timeFinish when its time runs out.
		verifyBtn.setiTimeRemainListener(this);
		// The done button starts disabled when the code field is empty, and this class never
		// enables it again itself.
		if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
			doneBtn.setEnabled(false);
		}
		bindListeners();
	}

	@Override
	protected void onStartHook() {

	}

	@Override
	protected boolean isTransparentStatus() {
		return false;
	}

	@Override
	protected boolean isNetworkAware() {
		return false;
	}

	@Override
	protected boolean isEventAware() {
		return false;
	}

	@Override
	protected void onNetworkChanged(NetUtils.NetType type) {

	}

	@Override
	protected void onEventReceived(ActivityEvent event) {

	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
		return null;
	}

	protected void bindListeners() {
		doneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: empty number, bad format, same as the stored number, then
				// empty code. Only the first one that fails is reported.
				if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
					toast("请输入您的手机号码！");
				} else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
					toast("您的手机号码格式错误！");
				} else if (!TextUtils.isEmpty(UserPrefs.getUserName(mContext))
						&& UserPrefs.getUserName(mContext).equals(phoneEt.getText().toString().trim())) {
					new ActivityTipsDialog(mContext, R.string.activity_change_phone_tips);
				} else if (TextUtils.isEmpty(vcodeEt.getText().toString().trim())) {
					toast("请输入验证码！");
				} else {
					// TYPE_UPDATE marks this as the final change request, sending both the mobile
					// number and the code.
					Map<String, Object> params = getBaseParams();
					params.put("mobile", phoneEt.getText().toString().trim());
					params.put("verifycode", vcodeEt.getText().toString().trim());
					PhoneApiCallback callback = new PhoneApiCallback(mContext, PhoneApiCallback.TYPE_UPDATE);
					post(ApiUrls.UPDATE_MOBILE, params, callback);
				}
			}
		});
		verifyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same three number checks as the done button, but without the code check,
				// since the code does not exist yet at this step.
				if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
					toast("请输入您的手机号码！");
				} else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
					toast("您的手机号码格式错误！");
				} else if (!TextUtils.isEmpty(UserPrefs.getUserName(mContext))
						&& UserPrefs.getUserName(mContext).equals(phoneEt.getText().toString().trim())) {
					new ActivityTipsDialog(mContext, R.string.activity_change_phone_tips);
				} else {
					Map<String, Object> params = getBaseParams();
					params.put("mobile", phoneEt.getText().toString().trim());
					// TYPE_VERIFY marks this as the code request for the callback.
					PhoneApiCallback callback = new PhoneApiCallback(mContext, PhoneApiCallback.TYPE_VERIFY);
					post(ApiUrls.CHECK_MOBILE, params, callback);
				}
			}
		});
		vcodeEt.addTextChangedListener(new ChangePhoneVCodeWatcher(this));
	}

	@Override
	public void timeFinish() {
		// Re-enables the code button and restores its label when the countdown ends.
		setVCodeEnable(true);
		verifyBtn.setText(R.string.activity_login_btn_verify);
	}

	public void setVCodeEnable(boolean enable) {
		verifyBtn.setEnabled(enable);
	}

	public void setTimeRemain() {
		// Runs a 60 * 1000 = 60,000 ms countdown from now and disables the button until timeFinish
		// runs.
		verifyBtn.start(System.currentTimeMillis(), 60 * 1000L);
		setVCodeEnable(false);
	}

	public void setVCode(String vcode) {
		// Setting the text also fires the ChangePhoneVCodeWatcher attached to this field.
		vcodeEt.setText(vcode);
	}

	public void updatePhoneOk() {
		// Stores the new number as the user name, so the next same-number check uses it, and then
		// closes the screen.
		UserPrefs.setUserName(mContext, phoneEt.getText().toString().trim());
		finish();
	}

}
