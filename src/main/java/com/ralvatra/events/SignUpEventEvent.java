/*
 * Wraps one BeanUniversalEvent reference, the same payload type as ProjectDetailBaseEvent.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanUniversalEvent;

public class SignUpEventEvent {

    public BeanUniversalEvent universalEvent;

    public SignUpEventEvent(BeanUniversalEvent universalEvent) {
        this.universalEvent = universalEvent;
    }
}
