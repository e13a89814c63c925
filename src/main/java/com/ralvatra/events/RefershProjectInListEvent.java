package com.ralvatra.events;

// 刷新列表中的项目列表
public class RefershProjectInListEvent {
}
