package com.ralvatra.events;

// 沟通功能打电话
public class ProjectDetailCallPhoneEvent {
}
