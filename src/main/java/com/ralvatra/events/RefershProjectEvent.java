package com.ralvatra.events;

// 项目列表页刷新项目
public class RefershProjectEvent {
}
