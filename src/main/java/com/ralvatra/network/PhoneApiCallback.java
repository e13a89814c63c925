/*
 * Handles both steps of changing the phone number in ChangePhoneActivity, with the constructor's
 * type selecting the step. A resultcode other than 1 shows the server's memo, falling back to a
 * per-step default when memo is empty. On success, TYPE_VERIFY starts the resend countdown and
 * pre-fills validcode if one came back, while TYPE_UPDATE tells the activity the change is done.
 */
package com.ralvatra.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.activity.mine.ChangePhoneActivity;
import com.ralvatra.base.BaseStringCallback;

/**
 * 更换手机号：TYPE_VERIFY 获取验证码，TYPE_UPDATE 提交新手机号
 */
public class PhoneApiCallback extends BaseStringCallback {

    public static final int TYPE_VERIFY = 0;
    public static final int TYPE_UPDATE = 1;

    public PhoneApiCallback(Context context, int type) {
        super(context, type);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        ChangePhoneActivity activity = (ChangePhoneActivity) context;
        // No activity calls are made once it is finishing.
        if (!continueFlag || activity.isFinishing()) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("resultcode") != 1) {
            String memo = result.getString("memo");
            toast(TextUtils.isEmpty(memo) ? (type == TYPE_VERIFY ? "获取验证码失败，请重试！" : "手机号修改失败，请重试！") : memo);
            return;
        }
        if (type == TYPE_VERIFY) {
            activity.setTimeRemain();
            if (!TextUtils.isEmpty(result.getString("validcode"))) {
                activity.setVCode(result.getString("validcode"));
            }
        } else {
            activity.updatePhoneOk();
        }
    }
}
