/*
 * Holds one BeanFieldChildItem reference, kept as passed in and readable directly through the
 * public field.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class TransferRatioSelectSuccessEvent {
     public BeanFieldChildItem beanFieldChildItem;

    public TransferRatioSelectSuccessEvent(BeanFieldChildItem beanFieldChildItem) {
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
