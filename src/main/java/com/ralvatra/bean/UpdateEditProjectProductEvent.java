/*
 * Carries a product's four text fields, four link strings and the image path list from one
 * constructor call; the list is stored by reference, not copied.
 */
package com.ralvatra.bean;

import java.util.List;

public class UpdateEditProjectProductEvent {
    public String name; // 产品名称
    public String introduce; // 产品简介
    public String coreValue; // 核心价值
    public String situation; // 开发/试销情况
    public String videoLink; // 视频介绍链接
    public String officialLink; // pc官方链接
    public String iPhoneLink; // ios链接
    /**
     * This field starts with an upper-case letter, unlike the constructor parameter androidLink,
     * so code reading it must use the capitalized name.
     */
    public String AndroidLink; // android链接
    public List<String> imageNames; // 图片区域显示的图片的绝对路径(相当于网络上的url)

    public UpdateEditProjectProductEvent(String name, String introduce, String coreValue, String situation, String videoLink, String officialLink, String iPhoneLink, String androidLink, List<String> imageNames) {
        this.name = name;
        this.introduce = introduce;
        this.coreValue = coreValue;
        this.situation = situation;
        this.videoLink = videoLink;
        this.officialLink = officialLink;
        this.iPhoneLink = iPhoneLink;
        // Assigned without this because the capitalized field name differs from the parameter
        // androidLink, so the parameter does not shadow it.
        AndroidLink = androidLink;
        this.imageNames = imageNames;
    }
}
