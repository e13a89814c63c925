/*
 * Answers OkHttp authentication challenges by refreshing the access token. It makes a blocking
 * request with the stored refresh token and device id. On resultcode 1 it saves the new tokens and
 * user data and returns the failed request with the new access token header, so OkHttp retries it.
 * On -206 or any other code it clears user data, opens RegisterActivity as a re-login and returns
 * null, which makes OkHttp give up; an unsuccessful refresh reply also returns null.
 */
package com.ralvatra.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.bean.BeanLoginV330;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * Time of the last "logged in elsewhere" toast, starting at construction; it limits that toast
     * to one per 3 seconds.
     */
    private long visiableTime = System.currentTimeMillis();

    protected Context context;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // The refresh token goes into the URL path, and execute() blocks this thread until the
        // refresh reply arrives.
        String refreshToken = SharedPreferencesUtils.getRefreshToken(context);
        Response resp = OkHttpUtils.get()
                .url("https://service.example/api/userinfo/refresh_token/" + refreshToken)
                .addHeader(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context))
                .build()
                .execute();// 同步请求

        if (resp != null && resp.isSuccessful()) {
            // The body is read once here, and when resultcode is 1 the parsed bean's userinfo is
            // read for the saves below.
            String body = resp.body().string();
            BeanLoginV330 beanLoginV330 = JSON.parseObject(body, BeanLoginV330.class);
            if (beanLoginV330.resultcode == 1) {
                // Tokens and user details are saved before the retry is built, so other requests
                // reading storage pick up the refreshed values.
                SharedPreferencesUtils.setAccessToken(context, beanLoginV330.access_token);//设置新的access_token
                final String accessToken = beanLoginV330.access_token;//newToken需要重新设置
                SharedPreferencesUtils.setRefreshToken(context, beanLoginV330.refresh_token);
                SharedPreferencesUtils.setRole(context, beanLoginV330.userinfo.datatype);// 保存用户角色
                SharedPreferencesUtils.setRoleApplyStatus(context, beanLoginV330.userinfo.applystatus);// 保存用户角色审核状态
                SharedPreferencesUtils.setImLoginUsername(context, beanLoginV330.userinfo.userzj);// im用户名
                SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(beanLoginV330.userinfo.impassword)?"123456":beanLoginV330.userinfo.impassword);// im密码

                // Only the access token header is replaced; the failed request's other headers and
                // its body are kept.
                return response.request().newBuilder()
                        .header(Keys.AccessToken, accessToken)
                        .build();
            } else if (beanLoginV330.resultcode == -206) {//账户在另外一台设备登录
                SharedPreferencesUtils.resetPemUserData(context);

                Intent intent = new Intent(context, RegisterActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isRelogin",true);
                context.startActivity(intent);

                long time = System.currentTimeMillis();
                // Example: with visiableTime at 9000 ms, a challenge at 10000 is only 1000 ms
                // later and shows no toast; one at 12500 is 3500 ms later, so it toasts and moves
                // visiableTime to 12500.
                if (time - visiableTime > 3000) {// 不在3秒内
                    visiableTime = time;
                    // Posting to the main looper makes the toast show on the UI thread, whatever
                    // thread runs this method.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toast(context, "账户在另外一台设备登录");
                        }
                    });
                }

                return null;
            } else {
                // refresh token 失效，跳转登录界面
                SharedPreferencesUtils.resetPemUserData(context);
                PemLog.pLog("---TokenAuthenticator---", "refresh token 已失效 resultcode = " + beanLoginV330.resultcode);

                Intent intent = new Intent(context, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isRelogin",true);
                context.startActivity(intent);

                return null;
            }
        }
        return null;
    }
}
