/*
 * Installs the Weibo SDK lazily and keeps one WbShareHandler for the whole process, built from the
 * first activity passed in.
 */
package com.ralvatra.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

public class Share2WeiBo {

    @SuppressLint("StaticFieldLeak")
    private static WbShareHandler wbShareHandler;

    private Share2WeiBo(){

    }

    /**
     * Only the first call runs install and registerApp; later calls return the stored handler and
     * ignore their activity argument.
     */
    public static WbShareHandler getInstance(Activity activity) {
        if (wbShareHandler == null) {
            WbSdk.install(activity,new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
                    "https://api.weibo.com/oauth2/default.html", ""));
            wbShareHandler = new WbShareHandler(activity);
            wbShareHandler.registerApp();
        }
        return wbShareHandler;
    }
}
