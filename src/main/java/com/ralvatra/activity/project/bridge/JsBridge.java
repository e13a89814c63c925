/*
 * Exposes one method, shareInviteCode, to page script through the JavascriptInterface annotation.
 * The method only posts a ShareInviteCodeEvent on the default EventBus for a subscriber to act on.
 */
package com.ralvatra.activity.project.bridge;

import android.webkit.JavascriptInterface;

import com.ralvatra.event.ShareInviteCodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请码分享页（InvitationCodeShareActivity）给网页的接口，网页里以 approot 调用。
 * 网页在 WebView 的线程上调用，所以只发事件，由页面切回主线程弹出分享框
 */
public class JsBridge {

    @JavascriptInterface
    public void shareInviteCode() {
        EventBus.getDefault().post(new ShareInviteCodeEvent());
    }
}
