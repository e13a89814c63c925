/*
 * Wraps a BeanNewRemind reference in a public field filled by the constructor.
 */
package com.ralvatra.events.reddot;

import com.ralvatra.bean.BeanNewRemind;

public class NotifyRefreshMineRedDotEvent {

    public NotifyRefreshMineRedDotEvent(BeanNewRemind newRemind) {
        this.newRemind = newRemind;
    }

    public BeanNewRemind newRemind;


}
