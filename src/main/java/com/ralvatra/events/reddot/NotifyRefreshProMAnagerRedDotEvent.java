/*
 * Fieldless marker class with no payload beyond its type.
 */
package com.ralvatra.events.reddot;

public class NotifyRefreshProMAnagerRedDotEvent {




    //接收到信息列表的时候
}
