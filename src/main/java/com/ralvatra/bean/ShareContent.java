package com.ralvatra.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class ShareContent implements Serializable {
    public String id;
    public String title;
    public String projectzj; // null:项目正方,任意值:transfer分享项目是FA身份
    public String content;
    public String img;
    public String url;
    /**
     * type is a String code, so compare it as text, e.g. "1" for a project, not as a number.
     */
    public String type; // 1表示项目 2表示媒体 3表示研究机构 4表示中介机构 7 FA及基金
    public String validcode; // 1表示 分享项目时 - 项目（与黑盒关联）或转让分享项目时 - 直接转让的常规项目
    /**
     * For projectzj and sharezj only null versus non-null matters, per their notes.
     */
    public String sharezj; // 表示分享时的账号是正方还是transfer身份  null:正方身份, 任意值:transfer身份

    public String localImagePath; // 本地图片保存地址(用于邀请分享时直接保存的分享图片，收以及其他分享图片时可以为空)

    public Bitmap shareBitmap; // 扫二维码分享的图片content
    public String shareImagePath; // 最终保存在本地的要分享的图片地址
    public String shareBitmapUrl; // 扫二维码分享时要加载的webview地址

    public List<String> imgList; // 投资机构图片列表
}
