/*
 * Stand-in for the Sina Weibo share SDK 4.x (com.sina.weibo.sdk), written from the app's calls
 * (Share2WeiBo, SharePopupWindow).
 */
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
}
