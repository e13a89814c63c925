/*
 * Wraps one BeanFieldChildItem reference. It has the same shape as CurrencySelectSuccessEvent and
 * differs only by class type.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class PhaseSelectSuccessEvent {

    public BeanFieldChildItem beanFieldChildItem;

    public PhaseSelectSuccessEvent(BeanFieldChildItem beanFieldChildItem) {
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
