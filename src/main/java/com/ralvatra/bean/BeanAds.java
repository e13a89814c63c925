package com.ralvatra.bean;

import java.io.Serializable;

/**
 * 广告/轮播图 (启动页广告、首页 banner、项目的 banner)。uri 是图片的相对路径；
 * linktype 决定点击后的去向 (weburl、topage、project、channelcode、position)。
 * Serializable because BeanProject holds a list of them.
 */
public class BeanAds implements Serializable {
    public String bannerid;
    public String title;
    public String uri;
    public int linktype;
    public String weburl;
    public String topage;
    public String channelcode;
    public String channelname;
    public BeanProject project;
    public int waitseconds;  // 启动页广告停留毫秒数
    public int skipseconds;  // 多少毫秒后显示"跳过"
    public String position;  // 点击后切换到的主页标签
    public String logurl;    // 点击后上报的统计地址 (相对路径)

    // 旧版项目库头部轮播 (gson)：type 3 项目、4 资讯，url 为其 id
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
