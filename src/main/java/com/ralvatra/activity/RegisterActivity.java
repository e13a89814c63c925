/*
 * Handles login by phone number and SMS code, or by WeChat. The phone path loads an image code
 * tied to the device id, sends phone, device id and typed image code to checkMobile, and
 * CheckMobileCallback starts the countdown; phone and SMS code then go to the login request. The
 * WeChat path asks WeChat for authorization and sends the code from WxAuthResultEvent to the
 * WeChat login endpoint. Both paths end in doCallback, which stores tokens and the profile in
 * shared preferences, then opens identity selection or rebuilds the main screen.
 */
package com.ralvatra.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanLoginV330;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.WxAuthResultEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.PemApiUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.TimeRemainListener;
import com.ralvatra.view.TimeRemainTextView;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class RegisterActivity extends BaseActivity implements TimeRemainListener {

    public RegisterActivity() {
        super();
    }

    long lastTime;
    //token 失效、账号被禁用等被迫重新登录时为 true
    boolean isRelogin;

    /**
     * The fields are package-private so that the view injector and CheckMobileCallback in this
     * package can set and use them.
     */
    @InjectView(R.id.et_phone)
    EditText phoneEt;
    @InjectView(R.id.et_vcode)
    EditText vcodeEt;
    @InjectView(R.id.btn_verify)
    TimeRemainTextView verifyBtn;
    @InjectView(R.id.btn_login)
    TextView loginBtn;
    @InjectView(R.id.btn_wechat_login)
    TextView wechatLoginBtn;
    @InjectView(R.id.btn_protocol)
    TextView protocolBtn;
    @InjectView(R.id.et_image_code)
    EditText et_image_code;
    @InjectView(R.id.get_image_code)
    SimpleDraweeView get_image_code;
    @InjectView(R.id.over_image_code)
    View over_image_code;


    @Override
    protected boolean isTitleBarShown() {
        return false;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected boolean isNeedRefresh() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected void initView() {
        // Read from the launching intent; it only changes what back does in onKeyDown.
        isRelogin = getIntent().getBooleanExtra("isRelogin", false);
        // Storage permission request with code 10002; its result goes to the @PermissionGrant and
        // @PermissionDenied methods for the same code.
        MPermissions.requestPermissions(context, 10002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Loaded at once because checkPhoneAndImageCode will not send a request until an image
        // code is typed.
        loadImageCode();
        // This activity receives the countdown's end in timeFinish.
        verifyBtn.setiTimeRemainListener(this);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoneAndImageCode();
            }
        });
        if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
            // Login starts disabled while the SMS code field is empty.
            loginBtn.setEnabled(false);
        }
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithVerifyCode();
            }
        });
        wechatLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithWeChat();
            }
        });
        protocolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ServiceProtocolActivity.class);
                intent.putExtra("intentType", "agreement");
                startActivity(intent);
            }
        });
        vcodeEt.addTextChangedListener(new VcodeWatcher(this));
        // Tapping the overlay on the image fetches a new image code.
        over_image_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadImageCode();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * 申请权限
     */
    @PermissionGrant(10002)
    public void requestTakePhotoSuccess() {

    }

    @PermissionDenied(10002)
    public void requestTakePhotoFailed() {
        // Only a toast; the login screen stays usable.
        toast("未获得存储权限，部分功能可能无法使用");
    }

    /**
     * 加载验证码
     */
    final void loadImageCode() {
        // Any typed code belonged to the previous image, so it is cleared first.
        if (!TextUtils.isEmpty(et_image_code.getText().toString())) {
            et_image_code.setText("");
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The same device id goes out as pemdeviceid together with the typed code in
        // checkPhoneAndImageCode.
        Uri uri = Uri.parse("http://server.example/api/commons/loadSafeCodeImg?pemdeviceid=" + SharedPreferencesUtils.getPemdeviceId(context));
        // The URL is the same on every load for a device, so cached copies are evicted first;
        // otherwise Fresco could show the old image instead of fetching a new one.
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        imagePipeline.evictFromCache(uri);
        get_image_code.setImageURI(uri);
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onLoadEvent(ActivityEvent event) {

    }

    /**
     * 验证手机号
     */
    final void checkPhoneAndImageCode() {
        hideInputMethod();
        // Checks run in order: empty phone, phone format, then empty image code, each with its own
        // toast. The request is sent only when all pass, and the server can still reject it with
        // the codes CheckMobileCallback handles.
        if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            toast("请输入您的手机号码！");
        } else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
            toast("您的手机号码格式错误！");
        } else if (TextUtils.isEmpty(et_image_code.getText().toString())) {
            toast("请输入图片验证码！");
        } else {
            Map<String, Object> params = createParamsMap();
            // The phone is sent trimmed; the image code is sent exactly as typed.
            params.put("mobile", phoneEt.getText().toString().trim());
            params.put("pemdeviceid", SharedPreferencesUtils.getPemdeviceId(context));
            params.put("safecodeimg", et_image_code.getText().toString());
            HttpUtils.check("http://server.example/api/userinfo/checkMobile", params,
                    new CheckMobileCallback(this, context), context);
        }
    }

    /*处理倒计时*/
    @Override
    public void timeFinish() {
        // Re-enables the button that CheckMobileCallback disabled and resets its label from
        // resources.
        verifyBtn.setEnabled(true);
        verifyBtn.setText(R.string.activity_login_btn_verify);
    }

    /**
     * 登录
     */
    final void loginWithVerifyCode() {
        // Uses the same phone checks as checkPhoneAndImageCode, then requires a non-blank SMS
        // code; the image code is not part of this request.
        if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            toast("请输入您的手机号码！");
        } else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
            toast("您的手机号码格式错误！");
        } else if (TextUtils.isEmpty(vcodeEt.getText().toString().trim())) {
            toast("请输入验证码！");
        } else {
            // The dialog shown here is closed by LoginCallback on errors and non-JSON replies, and
            // by doCallback otherwise.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_login);
            Map<String, Object> params = createParamsMap();
            params.put("mobile", phoneEt.getText().toString().trim());
            params.put("verifycode", vcodeEt.getText().toString().trim());
            params.put("pemdeviceid", SharedPreferencesUtils.getPemdeviceId(context));
            HttpUtils.check("http://service.example/api/userinfo/login", params,
                    new LoginCallback(context), context);
            // only the parameter names are logged, the verify code stays out of the log
            LogUtils.pLog("--onresponse--", params.keySet().toString());
        }
    }

    /**
     * 微信登录：请微信授权，授权结果由 WXEntryActivity 以 WxAuthResultEvent 送回
     */
    final void loginWithWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for authorization to read the user's profile.
        req.scope = "snsapi_userinfo";
        // sendReq returning false is treated here as WeChat not being installed.
        if (!WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false).sendReq(req)) {
            toast("请先安装微信");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthResult(WxAuthResultEvent event) {
        // No phone goes with this request, so doCallback stores the server's username instead of
        // the phone field.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_login);
        Map<String, Object> params = createParamsMap();
        params.put("code", event.result);
        params.put("pemdeviceid", SharedPreferencesUtils.getPemdeviceId(context));
        HttpUtils.check(PemApiUtils.URL_WeChatLogin, params, new LoginCallback(context), context);
    }

    /**
     * 登录结果：保存 token 和用户信息，未选身份(1000)去选身份，其他回到主界面
     */
    public void doCallback(BeanLoginV330 resultBean) {
        showRoundProcessDialogCancel();
        if (resultBean.resultcode == 1) {
            SharedPreferencesUtils.setAccessToken(context, resultBean.access_token);
            SharedPreferencesUtils.setRefreshToken(context, resultBean.refresh_token);
            String phone = phoneEt.getText().toString().trim();
            // A filled phone field wins; otherwise, as after WeChat login, userinfo.username is
            // stored.
            SharedPreferencesUtils.setUserName(context, TextUtils.isEmpty(phone) ? resultBean.userinfo.username : phone);
            SharedPreferencesUtils.setRole(context, resultBean.userinfo.datatype);
            SharedPreferencesUtils.setRoleApplyStatus(context, resultBean.userinfo.applystatus);
            SharedPreferencesUtils.setImLoginUsername(context, resultBean.userinfo.userzj);
            // MainTabActivity.loginIm logs in to IM with the stored username and this password.
            SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(resultBean.userinfo.impassword) ? "123456" : resultBean.userinfo.impassword);
            SharedPreferencesUtils.setUserImage(context, resultBean.userinfo.logo);
            SharedPreferencesUtils.setUserNickName(context, resultBean.userinfo.nickname);
            SharedPreferencesUtils.setUserCompany(context, resultBean.userinfo.corpname);
            SharedPreferencesUtils.setUserPosition(context, resultBean.userinfo.position);
            // xxcz is optional in the reply; when it is absent, the previously stored values stay
            // as they were.
            if (resultBean.xxcz != null) {
                SharedPreferencesUtils.setXXCZUserzj(context, resultBean.xxcz.userzj);
                SharedPreferencesUtils.setXXCZNickname(context, resultBean.xxcz.nickname);
                SharedPreferencesUtils.setXXCZUserlogo(context, resultBean.xxcz.userlogo);
            }
            // Both branches leave this screen, finish here or clearing in backToMainTab, so back
            // never returns to the login page.
            if (resultBean.userinfo.datatype == 1000) {
                //选身份页返回时重建主界面
                SelectIdentityActivity.isRefreshHome = true;
                startActivity(SelectIdentityActivity.class);
                finish();
            } else {
                backToMainTab();
            }
        } else {
            // -14 and -101 share the disabled-account message, -16 and -17 both say the code
            // expired, and any other code shows nothing.
            switch (resultBean.resultcode) {
                case -11:
                    toast("请输入您的手机号码！");
                    break;
                case -12:
                    toast("您的手机号码格式错误！");
                    break;
                case -13:
                    toast("验证码不能为空！");
                    break;
                case -14:
                case -101:
                    toast("账号已禁用！");
                    break;
                case -15:
                    toast("您的手机号码与验证码不匹配！");
                    break;
                case -16:
                    toast("您的验证码已失效，请重新获取！");
                    break;
                case -17:
                    toast("您的验证码已失效，请重新获取！");
                    break;
                default:
                    break;
            }
        }
    }

    //以新的登录状态重建主界面
    private void backToMainTab() {
        // Clears every activity so the new main screen is built from scratch, and createFragment
        // then picks the home page for the new role.
        BaseAppManager.getInstance().clear();
        startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 被迫重新登录时之前的页面已失效，返回主界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a forced re-login sends back to the main screen; a normal login screen keeps the
        // default back behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRelogin) {
            backToMainTab();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录接口回调，登录接口不经过 TokenInterceptor 的禁用处理，所以不看 continueFlag
     */
    private class LoginCallback extends BaseStringCallback {

        LoginCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // A network failure also closes the progress dialog, which would otherwise stay up.
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // Replies that are not JSON close the dialog and stop here, before doCallback would
            // parse them.
            if (!CommonUtils.isNormalJsonString(response)) {
                showRoundProcessDialogCancel();
                return;
            }
            doCallback(JSON.parseObject(response, BeanLoginV330.class));
        }
    }
}
