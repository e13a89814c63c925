/*
 * Handles the server's reply to the request that checks the phone number and the image code before
 * an SMS code is sent. Result code 1 starts a 60-second countdown on the activity's verify button
 * and disables the button. The negative codes only show a toast, except -13, which also reloads
 * the image code because the server rejected the old one.
 */
package com.ralvatra.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;

import okhttp3.Call;

/**
 * 登录页发送短信验证码（校验手机号和图片验证码）的回调：成功后按钮倒计时 60 秒
 */
class CheckMobileCallback extends BaseStringCallback {

    private final RegisterActivity activity;

    CheckMobileCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Stops without any toast or view change when the base callback's continueFlag is false or
        // the login screen is already finishing.
        if (!continueFlag || activity.isFinishing()) {
            return;
        }
        switch (JSON.parseObject(response, BeanResult.class).resultcode) {
            case 1:
                toast("验证码已发送！");
                // 60 * 1000L is 60000 ms, counted from now; RegisterActivity is registered as this
                // button's listener, and its timeFinish re-enables the button.
                activity.verifyBtn.start(System.currentTimeMillis(), 60 * 1000L);
                activity.verifyBtn.setEnabled(false);
                break;
            case -11:
                toast("请输入您的手机号码！");
                break;
            case -12:
                toast("您的手机号码格式错误！");
                break;
            case -13:
                toast("图片验证码错误！");
                activity.loadImageCode();
                break;
            case -14:
                toast("账号已禁用！");
                break;
            default:
                break;
        }
    }
}
