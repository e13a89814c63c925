package com.ralvatra.events;

// 设置花名后通知开始任务
public class NiMingSheQuActivityRefreshEvent {
}
