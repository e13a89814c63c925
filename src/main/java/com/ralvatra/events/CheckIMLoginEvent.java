package com.ralvatra.events;

// 消息页面刷新状态
public class CheckIMLoginEvent {
}
