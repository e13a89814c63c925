/*
 * Empty marker, shaped like NewMessageReceivedEvent but a distinct type.
 */
package com.ralvatra.events.reddot;

public class NewMessageReceivedEvent2 {
    //一拉取到服务器消息列表以后就尝试触发项目详情的红点弹窗 rong云接受到融资筹划书时
}
