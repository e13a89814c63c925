package com.ralvatra.event;

import com.ralvatra.events.EventCenter;

/**
 * The older screens' generic event, handed to their base-class hooks (onLoadEvent, onEvent,
 * onEventReceived...). It is the same thing as EventCenter, an event code with optional data, so
 * it extends it.
 */
public class ActivityEvent extends EventCenter<Object> {

    public ActivityEvent(int eventCode, Object data) {
        super(eventCode, data);
    }

    public ActivityEvent(int eventCode) {
        super(eventCode);
    }
}
