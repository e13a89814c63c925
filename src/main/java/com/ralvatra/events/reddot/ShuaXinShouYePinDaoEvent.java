/*
 * Empty marker type whose instances carry no fields.
 */
package com.ralvatra.events.reddot;

public class ShuaXinShouYePinDaoEvent {
    //接收到这个事件需要重新请求服务器数据
}
