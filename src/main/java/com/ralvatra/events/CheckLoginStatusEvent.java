package com.ralvatra.events;

// 更新登录状态
public class CheckLoginStatusEvent {
}
