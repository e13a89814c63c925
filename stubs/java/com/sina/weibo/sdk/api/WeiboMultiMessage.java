/*
 * Stand-in for the Sina Weibo share SDK 4.x (com.sina.weibo.sdk), written from the app's calls
 * (Share2WeiBo, SharePopupWindow). A post to share: text and an image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
