/*
 * Stand-in for the Sina Weibo share SDK 4.x (com.sina.weibo.sdk), written from the app's calls
 * (Share2WeiBo, SharePopupWindow). The app's Weibo key, redirect URL and scope.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }
}
