/*
 * Adapts BaseStringCallback to JSON callbacks. Each hook runs the base class's handling first and
 * then the subclass hook, so onStart follows onBefore and onFinish follows onAfter.
 */
package com.ralvatra.utils;

import android.app.Activity;

import com.ralvatra.base.BaseStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 旧版页面的 json 回调：请求开始 onStart，成功时 onSuccess(返回的 json)，结束（成功或失败）时 onFinish
 */
public abstract class JSONHttpRespnseHandler extends BaseStringCallback {

    public JSONHttpRespnseHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        onStart();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        onFinish();
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // continueFlag is inherited and is checked after super.onResponse; when it is false,
        // onSuccess is skipped. Text that isn't a JSON object is logged and also skips onSuccess.
        if (!continueFlag) {
            return;
        }
        try {
            onSuccess(new JSONObject(response));
        } catch (JSONException e) {
            PemLog.pLog("JSONHttpRespnseHandler", e.toString());
        }
    }

    public void onStart() {
    }

    public abstract void onSuccess(JSONObject response);

    public void onFinish() {
    }
}
