/*
 * Wraps one BeanFieldChildItem reference. The receiver gets the same object the sender passed, not
 * a copy.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class CurrencySelectSuccessEvent {

    public BeanFieldChildItem beanFieldChildItem;

    public CurrencySelectSuccessEvent(BeanFieldChildItem beanFieldChildItem) {
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
