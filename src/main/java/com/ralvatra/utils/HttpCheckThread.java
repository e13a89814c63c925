/*
 * Runnable that uploads one file as a multipart POST part named "file", with optional extra form
 * parameters. It sends the stored access token and a device-type header of android.
 * HttpUtils.postFile runs it on a new thread, and the callback receives the response.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.base.BaseStringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

public class HttpCheckThread implements Runnable {
    private Context context;
    private String url;
    private File file;
    private BaseStringCallback callback;
    private Map<String,String> paramMap;
    HttpCheckThread(Context context,String url,File file,BaseStringCallback callback){
        this.context=context;
        this.url=url;
        this.callback=callback;
        this.file=file;
    }

    HttpCheckThread(Context context,String url,File file,BaseStringCallback callback,Map<String,String> paramMap){
        this.context=context;
        this.url=url;
        this.callback=callback;
        this.file=file;
        this.paramMap=paramMap;
    }
    @Override
    public void run() {
        OkHttpUtils.post()
                .url(url)
                .addHeader(Keys.AccessToken, TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(context))?"":SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .addFile("file", file.getName(), file)
                .params(paramMap)
                .build()
                .execute(callback);
    }

}
