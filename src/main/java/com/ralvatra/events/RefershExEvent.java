package com.ralvatra.events;

// 更新认证成功后的跳转
public class RefershExEvent {
}
