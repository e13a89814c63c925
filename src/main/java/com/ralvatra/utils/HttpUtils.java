/*
 * Static HTTP helpers over OkHttpUtils. Every request carries the stored access token and a
 * device-type header of android, and JSON bodies are serialised with fastjson and sent as
 * jsonMediaType. Asynchronous calls hand results to the given callback, while postJson_syn blocks
 * and returns the raw Response. File uploads either run HttpCheckThread on a new thread or send
 * compressed images as one multipart request. The token status constants are the values returned
 * by EnvironmentUtils.getTokenExpiredStatus.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.network.CheckVersionCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtils {
    public static String token;
    /**
     * Token status codes: 0 normal, -1 about to expire, -2 expired.
     */
    public static final int TokenStatus_0_Normal = 0;
    public static final int TokenStatus_N1_ToBeExpired = -1;
    public static final int TokenStatus_N2_Expired = -2;
    public static final  MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Tagged with context, so pending requests can be cancelled by that tag through OkHttpUtils.
     */
    public static void postJson(String url, String content, BaseStringCallback callback,Context context)
    {
           OkHttpUtils.postString()
                .mediaType(jsonMediaType)
               .url(url)
               .tag(context)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .content(content)
                .build()
                .execute(callback);

    }
    /**
     * Serialises the map into a JSON object string, so a map with name set to x becomes
     * {"name":"x"}.
     */
    public static void postJson(String url, Map<String,?> map, BaseStringCallback callback,Context context)
    {
           OkHttpUtils.postString()
                .mediaType(jsonMediaType)
               .url(url)
               .tag(context)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .content(JSONObject.toJSONString(map))
                .build()
                .execute(callback);

    }
    /**
     * Sends the device type and the app's version code to the version check endpoint.
     * CheckVersionCallback handles the reply, with showUIFlag passed through to it.
     */
    public static void checkVersion(Context context, boolean showUIFlag){
        Map<String,Object> pMap=new HashMap<>();
        pMap.put(Keys.Devicetype, "android");
        pMap.put(Keys.Appversion,CommonUtils.getVersionCode(context));
        check("http://service.example/api/commons/checkVersion", pMap, new CheckVersionCallback(context,showUIFlag),context);
    }
    /**
     * Starts a new thread for each call; the upload result still arrives through callback.
     */
    public static void postFile(Context context, String url, File file, BaseStringCallback callback){
        new Thread(new HttpCheckThread(context,url,file,callback)).start();
    }
    public static void postFile(Context context, String url, File file, BaseStringCallback callback,Map<String,String> paramMap){
        new Thread(new HttpCheckThread(context,url,file,callback,paramMap)).start();
    }
    /**
     * Each image is first passed through BitmapUtils.compressImage with argument 50. The outputs
     * are keyed by file name in a HashMap, so two outputs with the same name collapse into one
     * part.
     */
    public static void postFiles(Context context, String url, ArrayList<ImageItem> images, BaseStringCallback callback){
        Map<String,File> fileMap=new HashMap<>();
        for(int i=0;i<images.size();i++)
        {
            String outpath= BitmapUtils.compressImage(images.get(i).path,50);
            File file=new File(outpath);
            fileMap.put(file.getName(),file);
        }
        OkHttpUtils.post()
                .url(url)
                .addHeader(Keys.AccessToken, TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(context))?"":SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .files("file",fileMap)
                .build()
                .execute(callback);
    }
    /**
     * A GET that sends sourpath and destpath as the name and filename query parameters; the
     * FileCallBack decides where the body is written.
     */
    public static void downloadFile(Context context, String url, String sourpath, String destpath, FileCallBack back){
        OkHttpUtils.get()
                .tag(context)
                .url(url)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .addParams("name",sourpath)
                .addParams("filename",destpath)
                .build()
                .execute(back);
    }
    /**
     * name is appended to the URL as a path segment rather than sent as a parameter.
     */
    public static void downloadYBFile(Context context,  String url, String name, FileCallBack back){
        OkHttpUtils.get()
                .tag(context)
                .url(url+"/"+name)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .build()
                .execute(back);
    }
    /**
     * Runs on the calling thread, so it cannot be called from Android's main thread. Any
     * exception, including a network failure, makes it return null.
     */
    public static Response postJson_syn(String url, Map<String,Object> map, Context context)
    {   Response response=null;
        try {
            response= OkHttpUtils.postString()
                    .mediaType(jsonMediaType)
                    .url(url)
                    .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                    .addHeader(Keys.Devicetype, "android")
                    .content(JSONObject.toJSONString(map))
                    .build()
                    .execute();

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return  response;
    }
    /**
     * Same request as postJson with a map, but with no tag, so it cannot be cancelled by context.
     */
    public static void check(String where, Map<String,?> map, BaseStringCallback back,Context context){
        OkHttpUtils.postString()
                .mediaType(jsonMediaType)
                .url(where)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .content(JSONObject.toJSONString(map))
                .build()
                .execute(back);

    }
    /**
     * The only helper that overrides the connect timeout, using the second argument.
     */
    public static void http4splash(String url, Map<String,Object> map,long second, StringCallback callback, Context context) {
        OkHttpUtils.postString()
                .mediaType(jsonMediaType)
                .url(url)
                .addHeader(Keys.AccessToken, SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .content(JSONObject.toJSONString(map))
                .build()
                .connTimeOut(second)
                .execute(callback);
    }

    /**
     * Builds the common form parameters: device type, version code and stored user name. The log
     * line records only whether context is null.
     */
    public static Map<String,String> getGeneralParamMap(Context context){
        Map<String,String> param=new HashMap<>();
        param.put(Keys.Devicetype, "android");
        PemLog.pLog("---3-Share-context-",(context==null)+"------------");
        param.put(Keys.Appversion,CommonUtils.getVersionCode(context));
        param.put(Keys.Username,SharedPreferencesUtils.getUserName(context));
        return param;
    }
}
