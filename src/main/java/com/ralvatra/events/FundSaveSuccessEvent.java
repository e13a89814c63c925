/*
 * Carries a fund range as minfund and maxfund strings plus one BeanFieldChildItem, all stored
 * unchanged with no numeric validation.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class FundSaveSuccessEvent {

    public String minfund;

    public String maxfund;

    public BeanFieldChildItem beanFieldChildItem;

    public FundSaveSuccessEvent(String minfund, String maxfund, BeanFieldChildItem beanFieldChildItem) {
        this.minfund = minfund;
        this.maxfund = maxfund;
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
