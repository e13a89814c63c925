/*
 * Wraps one selected BeanFieldChildItem in a public field; the constructor stores the reference
 * itself, not a copy.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class TradeTypeSelectSuccessEvent {
    public BeanFieldChildItem beanFieldChildItem;

    public TradeTypeSelectSuccessEvent(BeanFieldChildItem beanFieldChildItem) {
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
