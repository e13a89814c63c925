/*
 * Carries a single BeanFieldChildItem in a public field that the constructor assigns from its
 * argument.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

public class TurnSelectSuccessEvent {

    public BeanFieldChildItem beanFieldChildItem;

    public TurnSelectSuccessEvent(BeanFieldChildItem beanFieldChildItem) {
        this.beanFieldChildItem = beanFieldChildItem;
    }
}
