/*
 * Inspects every response for an account-level result code without consuming its body. The whole
 * body is buffered and a clone of the buffer is decoded, so the caller can still read the full
 * body. A resultcode equal to the disabled code, on any URL except the two login ones, clears user
 * data, opens RegisterActivity for re-login and shows a toast. The network-error code only shows a
 * toast. Bodies that fail JSON parsing print a stack trace, and the response is returned unchanged
 * in every case.
 */
package com.ralvatra.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:网络请求拦截器
 */
public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        // 读取服务器返回的json字符串
        BufferedSource source = response.body().source();
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer, and
        // reading a clone of that buffer leaves the original bytes for the caller.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;

        // The charset comes from the shared JSON media type, not from this response's
        // Content-Type; UTF-8 is used when that type names no charset.
        MediaType contentType = HttpUtils.jsonMediaType;
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        String url = request.url().toString();

        String result = buffer.clone().readString(charset);

        // 转换成json数据处理
        try {
            JSONObject jsonObject = new JSONObject(result);
            int activate = Integer.parseInt(jsonObject.getString("resultcode"));//状态码
            // Login replies are excluded, so a disabled code on them does not reset data or
            // redirect here.
            if (!url.equals("http://service.example/api/userinfo/login") && !url.equals("http://service.example/api/userinfo/weixinLogin") & activate == BaseStringCallback.RESULT_CODE_DISABLED) {//账户被禁用
                SharedPreferencesUtils.resetPemUserData(context);

                Intent intent = new Intent(context, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isRelogin", true);
                context.startActivity(intent);

                // Posting to the main looper makes the toast show on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(context, "账号被禁用！");
                    }
                });
            } else if (activate == BaseStringCallback.RESULT_CODE_NETWORK_ERROR) {// 网络异常
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(context, "网络异常！");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Rebuilds the request with the stored access token (an empty header value when none is
     * stored) and an android device type header, then proceeds with it.
     */
    private Response rePostRequest(Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .header(Keys.AccessToken, TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(context)) ? "" : SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .build();
        return chain.proceed(request);
    }
}
