package com.ralvatra.events;

// 渠道获取成功
public class GetChannelSuccessEvent {
}
