/*
 * Fieldless marker, with the same empty shape as NewMessageReceivedEvent2.
 */
package com.ralvatra.events.reddot;

public class NewMessageReceivedEvent {
    //一拉取到服务器消息列表以后就尝试触发项目详情的红点弹窗
}
