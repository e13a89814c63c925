package com.ralvatra.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.auth.InvestorAuthFailureTipsActivity;
import com.ralvatra.activity.auth.InvestorAuthSubmitedActivity;
import com.ralvatra.activity.auth.InvestorAuthSuccessTipsActivity;
import com.ralvatra.activity.auth.InvestorAuthTwoActivity;
import com.ralvatra.activity.auth.InvestorAuthingTipsActivity;
import com.ralvatra.activity.auth.TestActivity;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanLogin;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.LoginCallback;
import com.ralvatra.network.UserInfoCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.TimeRemainListener;
import com.ralvatra.view.TimeRemainTextView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements TimeRemainListener {

    public LoginActivity() {
        super();
    }

    long lastTime;

    @InjectView(R.id.et_phone)
    EditText phoneEt;
    @InjectView(R.id.et_vcode)
    EditText vcodeEt;
    @InjectView(R.id.btn_verify)
    TimeRemainTextView verifyBtn;
    @InjectView(R.id.btn_login)
    TextView loginBtn;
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
        MPermissions.requestPermissions(context, 10002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        loadImageCode();
        verifyBtn.setiTimeRemainListener(this);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoneAndImageCode();
            }
        });
        if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
            loginBtn.setEnabled(false);
        }
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithVerifyCode();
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
        MPermissions.requestPermissions(context, 10002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 加载验证码
     */
    final void loadImageCode() {
        if (!TextUtils.isEmpty(et_image_code.getText().toString())) {
            et_image_code.setText("");
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Uri uri = Uri.parse("http://server.example/api/commons/loadSafeCodeImg?pemdeviceid=" + UserPrefs.getPemDeviceId(context));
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
        if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            toast("请输入您的手机号码！");
        } else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
            toast("您的手机号码格式错误！");
        } else if (TextUtils.isEmpty(et_image_code.getText().toString())) {
            toast("请输入图片验证码！");
        } else {
            Map<String, Object> params = createParams();
            params.put("mobile", phoneEt.getText().toString().trim());
            params.put("pemdeviceid", UserPrefs.getPemDeviceId(context));
            params.put("safecodeimg", et_image_code.getText().toString());
            HttpUtils.check("http://server.example/api/userinfo/checkMobile", params,
                    new CheckMobileCallback(this, context), context);
        }
    }

    /*处理倒计时*/
    @Override
    public void timeFinish() {
        verifyBtn.setEnabled(true);
        verifyBtn.setText(R.string.activity_login_btn_verify);
    }

    /**
     * 登录
     */
    final void loginWithVerifyCode() {
        if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            toast("请输入您的手机号码！");
        } else if (!CommonUtils.checkMobile(phoneEt.getText().toString().trim())) {
            toast("您的手机号码格式错误！");
        } else if (TextUtils.isEmpty(vcodeEt.getText().toString().trim())) {
            toast("请输入验证码！");
        } else {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_login);
            Map<String, Object> params = createParams();
            params.put("mobile", phoneEt.getText().toString().trim());
            params.put("verifycode", vcodeEt.getText().toString().trim());
            params.put("pemdeviceid", UserPrefs.getPemDeviceId(context));
            HttpUtils.check("http://server.example/api/userinfo/login", params,
                    new LoginCallback(context, phoneEt.getText().toString().trim()), context);
            // only the parameter names are logged, the verify code stays out of the log
            LogUtils.pLog("--onresponse--", params.keySet().toString());
        }
    }

    public void getUserzj() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils.postJson(ApiUrls.USER_INFO_URL, params, new UserInfoCallback(context), context);
    }

    public void doCallback(BeanLogin resultBean) {
        if (SplashActivity.splashFinished) {
            startActivity(TestActivity.class);
            finish();
        } else {
            switch (resultBean.resultcode) {


                case 1:
                    getUserzj();
                    UserPrefs.setRole(context, 100);
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    UserPrefs.setRole(context, 100);    //身份-投资人
                    Intent intent = new Intent(context, InvestorAuthSuccessTipsActivity.class);
                    intent.putExtra(InvestorAuthSuccessTipsActivity.EXTRA_VALID_CODE, resultBean.validcode);
                    startActivity(intent);
                    finish();
                    break;

                case 2:
                    getUserzj();
                    UserPrefs.setRole(context, 100);    //身份-投资
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    startActivity(MainTabActivity.newIntent(context, 0));
                    finish();
                    break;

                case 3:
                    getUserzj();
                    UserPrefs.setRole(context, 100);   //设置为投资人
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    PemApplication.authSubmitted = true;
                    startActivity(InvestorAuthSubmitedActivity.class);
                    finish();
                    break;

                case 4:
                    getUserzj();
                    UserPrefs.setRole(context, 100);    //身份-投资人
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    Intent intent2 = new Intent(context, InvestorAuthFailureTipsActivity.class);
                    intent2.putExtra(InvestorAuthFailureTipsActivity.MEMO_KEY, resultBean.memo);
                    startActivity(intent2);
                    finish();
                    break;

                case 5:
                    getUserzj();
                    UserPrefs.setRole(context, 100);
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    startActivity(InvestorAuthingTipsActivity.class);
                    finish();
                    break;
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

                case 6:
                    getUserzj();
                    UserPrefs.setRole(context, 200);
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    startActivity(MainTabCompanyActivity.class);
                    finish();
                    break;

                case 7:
                    getUserzj();
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    startActivity(SelectIdentityActivity.class);
                    finish();
                    break;

                case 8:
                    getUserzj();
                    UserPrefs.setUserName(context, phoneEt.getText().toString().trim());
                    startActivity(InvitationCodeActivity.class);
                    finish();
                    break;
                case 10:
                    UserPrefs.setRole(context, 200);
                    startActivity(InvestorAuthTwoActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
