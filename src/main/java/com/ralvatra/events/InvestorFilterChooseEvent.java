/*
 * Wraps a single BeanFieldChildItem reference, stored as given by the constructor.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class InvestorFilterChooseEvent {
    public BeanFieldChildItem item;

    public InvestorFilterChooseEvent(BeanFieldChildItem item) {
        this.item = item;
    }
}
