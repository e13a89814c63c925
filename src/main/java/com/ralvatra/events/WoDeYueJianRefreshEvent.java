/*
 * Empty marker class; an instance carries no payload at all.
 */
package com.ralvatra.events;

public class WoDeYueJianRefreshEvent {//当我收到的邀请列表又删除、删除或者全部处理的时候都需要发送该事件，重新请求数据
}
