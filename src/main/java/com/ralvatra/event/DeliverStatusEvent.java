package com.ralvatra.event;

import com.ralvatra.events.RefershOrgnizeListEvent;

/**
 * 投递状态变化后刷新第 index 个机构列表。Same event as RefershOrgnizeListEvent (the same index),
 * so posting it also reaches that event's subscribers.
 */
public class DeliverStatusEvent extends RefershOrgnizeListEvent {

    public DeliverStatusEvent(int index) {
        super(index);
    }
}
