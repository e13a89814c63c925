package com.ralvatra.events;

// 选择好了一个文件发送
public class SelectFileEvent {
}
