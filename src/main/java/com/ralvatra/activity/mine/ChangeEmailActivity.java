/*
 * Screen where the user types a new email address, asks for a verification code, and then submits
 * the change. Both buttons check the trimmed email in the same way: it must not be empty, it must
 * pass CommonUtils.checkEmail, and it must differ from the address stored in UserPrefs. If the
 * checks pass, the verify button posts to checkEmail and the done button posts to updateEmail,
 * each with an EmailApiCallback typed for that step. The public methods setTimeRemain,
 * setVCodeEnable, setVCode and checkEmailOk let other objects change the screen's state.
 * timeFinish is called back by the countdown button.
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
import com.ralvatra.network.EmailApiCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TimeRemainListener;
import com.ralvatra.view.TimeRemainTextView;
import com.ralvatra.view.customdialog.ActivityTipsDialog;

import java.util.Map;

public class ChangeEmailActivity extends BaseActivity implements TimeRemainListener {

	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.btn_done)
	TextView doneBtn;
	@InjectView(R.id.et_email)
	EditText emailEt;
	@InjectView(R.id.et_vcode)
	EditText vcodeEt;
	@InjectView(R.id.btn_verify)
	TimeRemainTextView verifyBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_email;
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
		ctitle.setTitle(R.string.activity_personla_info_change_email);
		ctitle.setBackRed(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Registers this activity so the countdown button calls timeFinish when its time runs out.
		verifyBtn.setiTimeRemainListener(this);
		// The done button starts disabled when the code field is empty, and nothing in this class
		// enables it again.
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
				// Checks run in order: empty, bad format, same as the stored email. Only the first
				// one that fails shows its message.
				String email = emailEt.getText().toString().trim();
				if (TextUtils.isEmpty(email)) {
					toast("请输入您变更的邮箱地址！");
				} else if (!CommonUtils.checkEmail(email)) {
					toast("您的邮箱地址格式不正确！");
				} else if (!TextUtils.isEmpty(UserPrefs.getUseremail(mContext))
						&& UserPrefs.getUseremail(mContext).equals(emailEt.getText().toString().trim())) {
					// If the entered address equals the stored one, a tips dialog is shown and no
					// request is sent.
					new ActivityTipsDialog(mContext, R.string.activity_change_email_tips);
				} else {
					// The base params are extended with the trimmed email and the code.
					// TYPE_UPDATE marks this request as the final change, as opposed to the code
					// request.
					Map<String, Object> params = getBaseParams();
					params.put("email", emailEt.getText().toString().trim());
					params.put("verifycode", vcodeEt.getText().toString().trim());
					EmailApiCallback callback = new EmailApiCallback(mContext, EmailApiCallback.TYPE_UPDATE);
					post("https://api-host.example/api/userinfo/updateEmail", params, callback);
				}
			}
		});
		verifyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = emailEt.getText().toString().trim();
				// Unlike the done button, the empty check here wraps the other checks, so an empty
				// field goes straight to the toast in the else branch.
				if (!TextUtils.isEmpty(email)) {
					if (!CommonUtils.checkEmail(email)) {
						toast("您的邮箱地址格式不正确！");
					} else if (!TextUtils.isEmpty(UserPrefs.getUseremail(mContext))
							&& UserPrefs.getUseremail(mContext).equals(email)) {
						new ActivityTipsDialog(mContext, R.string.activity_change_email_tips);
					} else {
						Map<String, Object> params = getBaseParams();
						params.put("email", email);
						LogUtils.pLog("-----checkemail---", email);
						// TYPE_VERIFY marks this as the code request, so the callback can tell it
						// apart from the update on the same callback class.
						EmailApiCallback callback = new EmailApiCallback(mContext, EmailApiCallback.TYPE_VERIFY);
						post("https://api-host.example/api/userinfo/checkEmail", params, callback);
					}
				} else {
					toast("请输入您变更的邮箱地址！");
				}
			}
		});
		vcodeEt.addTextChangedListener(new ChangeEmailVCodeWatcher(this));
	}

	@Override
	public void timeFinish() {
		// Makes the button clickable again and puts back its normal label once the countdown has
		// ended.
		setVCodeEnable(true);
		verifyBtn.setText(R.string.activity_login_btn_verify);
	}

	public void setVCodeEnable(boolean enable) {
		verifyBtn.setEnabled(enable);
	}

	public void setTimeRemain() {
		// Counts down 60 * 1000 = 60,000 ms (one minute) starting from now. The button stays
		// disabled for that time, so only one code request can be made per minute.
		verifyBtn.start(System.currentTimeMillis(), 60 * 1000L);
		setVCodeEnable(false);
	}

	/**
	 * Saves the trimmed field text as the user's email, so later same-address checks compare
	 * against the new value, and then closes the screen.
	 */
	public void checkEmailOk() {
		UserPrefs.setUseremail(mContext, emailEt.getText().toString().trim());
		finish();
	}

	/**
	 * Writing the code field also fires the ChangeEmailVCodeWatcher attached to it.
	 */
	public void setVCode(String vcode) {
		vcodeEt.setText(vcode);
	}

}
