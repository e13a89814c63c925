/*
 * Stand-in for the Sina Weibo share SDK 4.x (com.sina.weibo.sdk), written from the app's calls
 * (Share2WeiBo, SharePopupWindow). Sharing hands the post to the Weibo app, which isn't
 * installed here: shareMessage sends nothing and tells the user so with a toast (the app passes no
 * share callback).
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String TAG = "WbShareHandler";

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Registers the app key given to WbSdk.install; false if install was not called. */
    public boolean registerApp() {
        registered = WbSdk.getAuthInfo() != null;
        Log.d(TAG, "registerApp: " + (registered ? WbSdk.getAuthInfo().getAppKey() : "WbSdk.install not called"));
        return registered;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        Log.d(TAG, "shareMessage (registered=" + registered + "): Weibo is not installed");
        Toast.makeText(activity, "未安装微博客户端，无法分享", Toast.LENGTH_SHORT).show();
    }
}
