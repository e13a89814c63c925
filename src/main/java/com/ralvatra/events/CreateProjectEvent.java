package com.ralvatra.events;

// 创建项目
public class CreateProjectEvent {
}
