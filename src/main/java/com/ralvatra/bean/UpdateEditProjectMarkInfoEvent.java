/*
 * Carries a partner phone and name plus BeanProvince2 and BeanCity2 selections, all set by one
 * constructor call.
 */
package com.ralvatra.bean;

/**
 * "项目信息备注"数据源，当编辑Paixssxs006页面点击“保存”按钮时该类用来更新“项目基本信息”数据
 */
public class UpdateEditProjectMarkInfoEvent {
    public String partnerPhone;
    public String partnerName;
    public BeanProvince2 beanProvince;
    public BeanCity2 beanCity;

    /**
     * Phone comes before name in the parameters, and both are Strings, so swapped arguments would
     * not be caught at compile time.
     */
    public UpdateEditProjectMarkInfoEvent(String partnerPhone, String partnerName, BeanProvince2 beanProvince, BeanCity2 beanCity) {
        this.partnerPhone = partnerPhone;
        this.partnerName = partnerName;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
    }
}
