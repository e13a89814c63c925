/*
 * Lets the user replace the account's phone number: type a number, request an SMS code, then save
 * the number and code together. The code button, tv_hcode, is enabled only while the number field
 * has text and no countdown runs. The isCounting flag is shared by the text watcher, by
 * GetVCodeCallBack, which sets it and starts TimeCount after a successful request, and by
 * TimeCount, which clears it after 60 seconds. Saving first asks for confirmation in a dialog and
 * then posts the number and code. On success it broadcasts RefreshPersonalInfoEvent, stores the
 * number as the user name and closes the screen.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanGetVCode;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EditPhoneInfoActivity extends BaseActivity{

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.et_code)
    EditText et_code;
    @InjectView(R.id.tv_hcode)
    TextView tv_hcode;

    /**
     * Built anew by each updateInfo call; both button listeners read this field to dismiss it.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Sixty-second countdown, created in initViewsAndEvents and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * True from a successful code request until TimeCount finishes; while it is true the text
     * watcher keeps tv_hcode disabled.
     */
    private boolean isCounting;

    public static final String CONTENT = "content";
    public static final String PHONE = "phone";
    /**
     * Not registered on EventBus; this screen only posts RefreshPersonalInfoEvent.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Network changes and incoming events need no handling on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_phone_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // 60000 ms in total with 1000 ms ticks, so the button label updates about once a second.
        timeCount = new TimeCount(60000, 1000);
        ctitle.setTitle("修改资料");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard hide request is issued first, and finish runs 100 ms later through
                // a Handler on the main thread.
                hideInputMethod();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        });
        // Checks the trimmed fields in order, phone then code, so whitespace-only input counts as
        // empty and only the first empty field is reported. The number format is checked later, in
        // updateInfo.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(et_content.getText().toString().trim())){
                    toast("请输入手机");
                }else if(TextUtils.isEmpty(et_code.getText().toString().trim())){
                    toast("请输入验证码");
                }else {
                    updateInfo();
                }
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed text. During a countdown, edits to the number keep the button
                // grey and unclickable.
                if (!TextUtils.isEmpty(et_content.getText().toString()) && !isCounting) {
                    tv_hcode.setTextColor(getResources().getColor(R.color.dark_blue));
                    tv_hcode.setClickable(true);
                } else {
                    tv_hcode.setClickable(false);
                    tv_hcode.setTextColor(getResources().getColor(R.color.text_color_hint2));
                }
            }
        });

        et_content.setHint("请输入手机");
        et_content.setInputType(InputType.TYPE_CLASS_PHONE);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        et_code.setHint("请输入短信验证码");
        // The code field also uses the phone keypad.
        et_code.setInputType(InputType.TYPE_CLASS_PHONE);
        // The keyboard is shown 100 ms after requestFocus, through a Handler posted on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_content, 0);
            }
        }, 100);
        tv_hcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the untrimmed text; getVerifyCode does its own empty and format checks.
                getVerifyCode(et_content.getText().toString());
            }
        });
        // Must follow setOnClickListener, because setting a click listener makes a view clickable
        // again. This keeps the button disabled until the watcher sees a number.
        tv_hcode.setClickable(false);
        tv_hcode.setTextColor(getResources().getColor(R.color.text_color_hint2));
    }
    /**
     * 获取验证码
     * @param phone
     */
    private void getVerifyCode(String phone) {
        // Empty and malformed numbers stop here with a toast, before any request is sent or a
        // progress dialog is shown.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入您的手机号码！");
            return;
        } else {
            if (!CommonUtils.checkMobile(phone)) {
                toast("您的手机号码格式错误！");
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // The progress dialog is shown after the request is issued; GetVCodeCallBack closes it on
        // both error and response.
        HttpUtils.check("https://api.example/api/userinfo/initUpdateMobileNew",params , new GetVCodeCallBack(context), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
    }
    /**
     * Reads trimmed values and checks the number format here, because the Save listener only
     * checks for emptiness. Nothing is sent until the user confirms.
     */
    private void updateInfo() {
        // Filled before the format check. The positive-button listener captures this map, so it
        // sends the values from when Save was tapped, not from when the user confirmed.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", et_content.getText().toString().trim());
        params.put("verifycode", et_code.getText().toString().trim());
        if(!CommonUtils.checkMobile(et_content.getText().toString().trim())){
            ToastUtil.toast(context,"您的手机号码格式错误！");
            return;
        }
        tipsDialog = new UniversalTipsDialogNew.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setTitle(R.string.dialog_apply_info_tips)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                        // Dismisses the dialog before posting; no progress dialog is shown for
                        // this request.
                        HttpUtils.postJson("https://api.example/api/employee/updateMyinvestMobile", params, new EditProjectInfoCallback(context), context);
                    }
                })
                .create();
        tipsDialog.show();
    }
    /**
     * Handles the reply to the save request.
     */
    private class EditProjectInfoCallback extends BaseStringCallback {

        EditProjectInfoCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // Drops the reply silently if it is not normal JSON, if the inherited continueFlag is
            // false, or if the activity is already finishing.
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if(!continueFlag)
                return;
            if (isFinishing()) {
                return;
            }
            BeanResult result = JSON.parseObject(response, BeanResult.class);
            // resultcode 1 means saved: the event lets listeners refresh personal info, and the
            // new number is stored with setUserName before the screen closes. Codes -11 to -16
            // each show their own message. Any other code shows nothing and leaves the screen
            // open.
            if (result.resultcode == 1) {
                EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                toast("修改成功");
                SharedPreferencesUtils.setUserName(context,et_content.getText().toString().trim());
                finish();
            } else if (result.resultcode == -11) {
                toast("手机号为空");
            } else if (result.resultcode == -12) {
                toast("手机号未修改");
            } else if (result.resultcode == -13) {
                toast("手机号被占用");
            } else if (result.resultcode == -14) {
                toast("验证码不能为空");
            } else if (result.resultcode == -15) {
                toast("手机号验证码不匹配");
            } else if (result.resultcode == -16) {
                toast("验证码已失效");
            }
        }
    }
    /**
     * Handles the reply to the code request and starts the countdown.
     */
    private class GetVCodeCallBack extends BaseStringCallback {

        GetVCodeCallBack(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The progress dialog is closed first on both the error and the response path, so it
            // does not stay open when a reply is dropped below.
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            showRoundProcessDialogCancel();
            PemLog.pLog("--GetVCodeCallBack--", response);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (TextUtils.isEmpty(response))
                return;
            if(!continueFlag)
                return;
            if (isFinishing()) {
                return;
            }
            BeanGetVCode result = JSON.parseObject(response, BeanGetVCode.class);
            // On 1, a verifyCode carried in the reply is written into the code field, then the
            // countdown starts. Codes -11 to -15 only show a message and leave isCounting false,
            // so the button stays usable.
            switch (result.resultcode) {
                case 1:
                    if(!TextUtils.isEmpty(result.verifyCode)){
                        et_code.setText(result.verifyCode);
                    }
                    isCounting = true;
                    timeCount.start();
                    break;
                case -15:
                    toast("获取不到登录信息");
                    break;
                case -14:
                    toast("获取验证码间隔太短");
                    break;
                case -13:
                    toast("手机号码已被占用");
                    break;
                case -12:
                    toast("手机号码格式错误");
                    break;
                case -11:
                    toast("手机号码不能为空");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 获取验证码倒计时
     *
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button without looking at the phone field; an empty number is still
            // rejected by getVerifyCode.
            isCounting = false;
            tv_hcode.setText("获取验证码");
            tv_hcode.setTextColor(getResources().getColor(R.color.dark_blue));
            tv_hcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again, so it stays off even if the watcher ran in
            // between. The label shows whole seconds by integer division: 59400 ms left displays
            // (59).
            tv_hcode.setClickable(false);
            tv_hcode.setTextColor(getResources().getColor(R.color.text_color_hint2));
            tv_hcode.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, so onTick and onFinish do not touch the views of a destroyed
        // activity.
        timeCount.cancel();
    }
}
