package com.ralvatra.events;

// 确认报名后发送
public class BaoMingOkEvent {
}
