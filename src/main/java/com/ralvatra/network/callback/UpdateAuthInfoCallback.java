/*
 * Handles the response to submitting investor-auth data. SubmitAuthEvent is posted from both
 * onError and onResponse, so subscribers hear of every finished request whatever its outcome; the
 * event carries no result. On resultcode 1 the submitted flag is saved in UserPrefs; otherwise
 * memo, or a default failure message, is shown as a toast.
 */
package com.ralvatra.network.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.event.SubmitAuthEvent;
import com.ralvatra.utils.UserPrefs;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证第一步提交资料：请求结束（成功或失败）都发 SubmitAuthEvent；成功时记下已提交
 */
public class UpdateAuthInfoCallback extends BaseStringCallback {

    public UpdateAuthInfoCallback(Context context) {
        super(context);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        EventBus.getDefault().post(new SubmitAuthEvent());
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Posted before the continueFlag check, so rejected responses also produce the event.
        EventBus.getDefault().post(new SubmitAuthEvent());
        if (!continueFlag) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("resultcode") == 1) {
            UserPrefs.setInvestAuthSubmitStatus(context, true);
        } else {
            String memo = result.getString("memo");
            toast(TextUtils.isEmpty(memo) ? "提交失败，请重试！" : memo);
        }
    }
}
