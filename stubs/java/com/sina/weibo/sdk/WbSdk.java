/*
 * Stand-in for the Sina Weibo share SDK 4.x (com.sina.weibo.sdk), written from the app's calls
 * (Share2WeiBo, SharePopupWindow). Keeps the app's AuthInfo; WbShareHandler checks that it was installed.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The AuthInfo given to install, or null before install. */
    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
