package com.ralvatra.events;

// 编辑项目成功
public class EditProjectRefreshEvent {
}
