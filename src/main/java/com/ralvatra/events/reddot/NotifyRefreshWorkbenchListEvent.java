package com.ralvatra.events.reddot;

/**
 * Empty marker, so which project was closed or hidden is not passed.
 */
public class NotifyRefreshWorkbenchListEvent {
    //这个可以作为在消息列表中将此项目屏蔽或者关闭	关闭或屏蔽项目、  评价弹窗  判断项目已关闭后

}
