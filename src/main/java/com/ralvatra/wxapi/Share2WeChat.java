/*
 * Builds WeChat share requests for text, web pages and pictures and sends them through one shared
 * IWXAPI. A lazily created singleton holds a context and the API handle, so the share methods can
 * read resources and reach the SDK without the caller passing a context. Each share method fills a
 * media object and wraps it in a WXMediaMessage. It then picks the timeline or chat scene from its
 * boolean flag, tags the request with a transaction id, and hands it to api.sendReq. No method
 * returns the outcome of the share, and the result of sendReq is not used.
 */
package com.ralvatra.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.utils.WxUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class Share2WeChat {
    /**
     * The lint warning is suppressed because the stored context comes from
     * PemApplication.getInstance() inside getInstance, never from a caller.
     */
    @SuppressLint("StaticFieldLeak")
    private static Share2WeChat share2WeChat;
    private IWXAPI api;
    private Context context;

    private Share2WeChat(Context context) {
        this.context = context;
        // The handle is bound to the app id once and is reused by every share call on this
        // instance.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static Share2WeChat getInstance() {
        if (share2WeChat == null) {
            synchronized (Share2WeChat.class) {
                if (share2WeChat == null) {
                    share2WeChat = new Share2WeChat(PemApplication.getInstance());
                }
            }
        }
        return share2WeChat;
    }

    /**
     * 微信分享文字内容
     * @param isSceneTimeline true为分享至朋友圈，false为分享至会话。
     *                        可以根据自己的选择供用户选择分享至朋友圈还是会话。
     */
    public void shareText(boolean isSceneTimeline, String text) {
        // 初始化一个WXTextObject对象，并填写分享的文本内容
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        // 用WXTextObject对象初始化一个WXMediaMessage对象  构建消息
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObject;
        // The same text is used for the message description as well as for the text object.
        wxMediaMessage.description = text;
        // 填写 SendMessageToWX.Req 对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //Transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("text");
        req.message = wxMediaMessage;
        // 分享朋友 WXSceneSession；朋友圈 WXSceneTimeline
        req.scene = isSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * @param isSceneTimeline true为分享至朋友圈，false为分享至会话。
     *                        可以根据自己的选择供用户选择分享至朋友圈还是会话。
     * @param url             要分享的链接地址
     * @param title           webpage的标题
     * @param content         webpage的描述内容
     * @param transaction     请求的唯一标识，为空时自动生成
     * @param filePath        webpage缩略图的地址，为空时使用默认图标
     * @param compress        压缩
     */
    public void shareWebPage(boolean isSceneTimeline, String url, String title,
                             String content, String transaction, String filePath, boolean compress) {
        // 初始化一个 WXWebPageObject 对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // 用 WXWebPageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // 如果filePath为空，则使用默认图标作缩略图
        if (TextUtils.isEmpty(filePath)) {
            // An empty or null filePath falls back to the bundled logo, which is decoded and
            // passed to WxUtil.bitmap2Bytes with 32 and the compress flag.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_for_wechat);
            // 设置缩略图
            msg.thumbData = WxUtil.bitmap2Bytes(thumb, 32, compress);
        } else {
            // A given path is turned into thumbnail bytes by WxUtil.getHtmlByteArray, and the
            // compress flag plays no part on this branch.
            msg.thumbData = WxUtil.getHtmlByteArray(filePath);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        if (TextUtils.isEmpty(transaction)) {
            // A non-empty transaction is used unchanged; only an empty or null one is generated as
            // "webpage" followed by the current milliseconds.
            req.transaction = buildTransaction("webpage");
        } else {
            req.transaction = transaction;
        }
        req.message = msg;
        // true selects WXSceneTimeline and false selects WXSceneSession, the same rule used by
        // every share method here.
        req.scene = isSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * @param isSceneTimeline true为分享至朋友圈，false为分享至会话。
     *                        可以根据自己的选择供用户选择分享至朋友圈还是会话。
     * @param url             要分享的链接地址
     * @param title           webpage的标题
     * @param content         webpage的描述内容
     * @param transaction     请求的唯一标识，为空时自动生成
     * @param bitmap          webpage的缩略图，为null时使用默认图标
     * @param compress        压缩
     */
    public void shareWebPage(boolean isSceneTimeline, String url, String title,
                             String content, String transaction, Bitmap bitmap, boolean compress) {
        // 初始化一个 WXWebPageObject 对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // 用 WXWebPageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // 如果bitmap为null，则使用默认图标作缩略图
        if (bitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_for_wechat);
            // 设置缩略图
            msg.thumbData = WxUtil.bitmap2Bytes(thumb, 32, compress);
        } else {
            // A supplied Bitmap goes through WxUtil.bmpToByteArray. The thumbnail source is the
            // only difference between this overload and the filePath one.
            msg.thumbData = WxUtil.bmpToByteArray(bitmap, compress);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        if (TextUtils.isEmpty(transaction)) {
            req.transaction = buildTransaction("webpage");
        } else {
            req.transaction = transaction;
        }
        req.message = msg;
        req.scene = isSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * The same bitmap serves as both the full image and the thumbnail source, and there is no
     * default-icon fallback here. The transaction always starts with "imgshareappdata".
     */
    public void sharePicture(boolean isSceneTimeline, Bitmap bitmap, boolean compress) {
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        msg.thumbData = WxUtil.bmpToByteArray(bitmap, compress);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = isSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The current milliseconds are appended to the type, so type "text" at millisecond 1234 gives
     * "text1234", and a null type gives just "1234". Two calls with the same type in the same
     * millisecond get the same id.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
