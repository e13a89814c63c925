/*
 * Drives the second investor-auth step in InvestorAuthTwoActivity, with type choosing between
 * sending an email code and submitting. A resultcode other than 1 shows the server's memo or, if
 * that is empty, a default for the current step. On success, CHECK_EMAIL starts the countdown and
 * pre-fills validcode when present, and AUTH_SUBMIT calls checkEmailOk.
 */
package com.ralvatra.network.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.activity.auth.InvestorAuthTwoActivity;
import com.ralvatra.base.BaseStringCallback;

/**
 * 认证第二步：CHECK_EMAIL 给邮箱发验证码，AUTH_SUBMIT 提交邮箱和验证码
 */
public class RequestCallback extends BaseStringCallback {

    public static final int CHECK_EMAIL = 0;
    public static final int AUTH_SUBMIT = 1;

    public RequestCallback(Context context, int type) {
        super(context, type);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        InvestorAuthTwoActivity activity = (InvestorAuthTwoActivity) context;
        // A finishing activity receives no calls.
        if (!continueFlag || activity.isFinishing()) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("resultcode") != 1) {
            String memo = result.getString("memo");
            toast(TextUtils.isEmpty(memo) ? (type == CHECK_EMAIL ? "获取验证码失败，请重试！" : "提交失败，请重试！") : memo);
            return;
        }
        if (type == CHECK_EMAIL) {
            activity.setTimeRemain();
            if (!TextUtils.isEmpty(result.getString("validcode"))) {
                activity.setVCode(result.getString("validcode"));
            }
        } else {
            activity.checkEmailOk();
        }
    }
}
