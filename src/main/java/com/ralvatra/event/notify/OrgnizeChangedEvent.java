package com.ralvatra.event.notify;

import com.ralvatra.events.reddot.NotifyRefreshProMAnagerRedDotEvent;

/**
 * 机构变化后，项目管理页重新加载红点。Its subscriber stands for NotifyRefreshProMAnagerRedDotEvent,
 * so it extends that event; refresh.OrgnizeChangedEvent (what gets posted) extends this one.
 */
public class OrgnizeChangedEvent extends NotifyRefreshProMAnagerRedDotEvent {
}
