package com.ralvatra.events;

// 分享成功后发的事件
public class ShareOkEvent {
}
