/*
 * Wraps one BeanUniversalEvent reference, which receivers share with the sender rather than
 * getting a copy.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanUniversalEvent;

public class ProjectDetailBaseEvent {

    public BeanUniversalEvent universalEvent;

    public ProjectDetailBaseEvent(BeanUniversalEvent universalEvent) {
        this.universalEvent = universalEvent;
    }
}
