/*
 * Holds one package, for both list and detail use, behind getters and setters. The two nested
 * lists carry its services (PackageItem) and benefit texts (IntroduceBean).
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 会员套餐 (列表和详情)。item 是套餐包含的服务，introduce 是权益介绍。
 */
public class PackageBean {
    /**
     * id is a String, so compare it as text.
     */
    private String id;
    private String title;
    /**
     * Both prices are kept as text exactly as received, so any arithmetic, such as a discount from
     * "299" and "199", needs parsing first.
     */
    private String currentPrice;
    private String originalPrice;
    private String dateStr;
    private String notice;
    /**
     * Both lists stay null until something sets them, so check before iterating.
     */
    private List<PackageItem> item;
    private List<IntroduceBean> introduce;

    /**
     * Uses public fields with no accessors, unlike the outer class.
     */
    public static class IntroduceBean {
        public String name;
        public String description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<PackageItem> getItem() {
        return item;
    }

    public void setItem(List<PackageItem> item) {
        this.item = item;
    }

    public List<IntroduceBean> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<IntroduceBean> introduce) {
        this.introduce = introduce;
    }
}
