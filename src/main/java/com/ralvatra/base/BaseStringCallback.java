/*
 * Base OkHttp string callback that records in continueFlag whether a subclass should go on parsing
 * the reply, and shows its toasts on the main thread. onError always clears the flag and shows a
 * network error toast, unless the call was cancelled or the session token has been dropped.
 * onResponse resets the flag, then clears it again for non-JSON bodies and for the three account
 * or server result codes.
 */
package com.ralvatra.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 所有接口回调的基类。
 * 子类先调用 super.onResponse / super.onError，再读 continueFlag：
 * 返回的不是 json，或者是账号失效（被禁用、在其他设备登录）、服务器网络异常的结果码时，continueFlag 为 false，
 * 这些情况已由 TokenInterceptor / TokenAuthenticator 统一处理，子类不再解析。
 */
public class BaseStringCallback extends StringCallback {

    private static final String TAG = "BaseStringCallback";

    //账号被禁用
    public static final int RESULT_CODE_DISABLED = -101;
    //账号在另外一台设备登录
    public static final int RESULT_CODE_OTHER_DEVICE = -206;
    //服务器网络异常
    public static final int RESULT_CODE_NETWORK_ERROR = -3;

    protected Context context;
    protected Context mContext;
    /**
     * Set only by the two-argument constructor and 0 otherwise; this class never reads it.
     */
    protected int type;
    protected boolean continueFlag = true;

    public BaseStringCallback(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public BaseStringCallback(Context context, int type) {
        this(context);
        this.type = type;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        continueFlag = false;
        PemLog.pHttpLog(TAG, "onError: " + e);
        // A cancelled call ends silently, with continueFlag already false.
        if (call != null && call.isCanceled()) {
            return;
        }
        //带着 token 发出、token 已被清除：TokenAuthenticator 刷新被拒、已转去重新登录，不提示网络异常
        if (call != null && !TextUtils.isEmpty(call.request().header(Keys.AccessToken))
                && TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(context))) {
            return;
        }
        toastInCallback("网络异常，请检查您的网络配置");
    }

    @Override
    public void onResponse(String response, int id) {
        // Reset on each response so that a flag cleared by an earlier error or reply does not
        // carry over into this one.
        continueFlag = true;
        if (!CommonUtils.isNormalJsonString(response)) {
            PemLog.pHttpLog(TAG, "not a json response: " + response);
            continueFlag = false;
            return;
        }
        JSONObject jsonObject = JSON.parseObject(response);
        Integer resultcode = null;
        try {
            // getInteger can throw for a non-numeric value. In that case resultcode stays null and
            // the flag stays true, just as when the field is missing. For example, -206 clears the
            // flag and 0 keeps it.
            resultcode = jsonObject.getInteger("resultcode");
        } catch (Exception e) {
            PemLog.pHttpLog(TAG, "resultcode is not a number: " + jsonObject.get("resultcode"));
        }
        if (resultcode != null && (resultcode == RESULT_CODE_DISABLED
                || resultcode == RESULT_CODE_OTHER_DEVICE
                || resultcode == RESULT_CODE_NETWORK_ERROR)) {
            continueFlag = false;
        }
    }

    protected void toast(String msg) {
        // Skips the toast when the context is an activity that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ToastUtil.toast(context, msg);
    }

    //回调可能不在主线程，切到主线程再提示
    protected void toastInCallback(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(msg);
        } else {
            // Posting to a main-looper Handler means toast, including its isFinishing check, runs
            // when the message is handled.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast(msg);
                }
            });
        }
    }
}
