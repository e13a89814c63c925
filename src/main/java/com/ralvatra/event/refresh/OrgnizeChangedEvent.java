package com.ralvatra.event.refresh;

/**
 * 机构详情里状态变化后发出。The same event as event.notify.OrgnizeChangedEvent, whose subscribers
 * receive it through this subclass.
 */
public class OrgnizeChangedEvent extends com.ralvatra.event.notify.OrgnizeChangedEvent {
}
