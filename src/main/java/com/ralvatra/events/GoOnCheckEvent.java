package com.ralvatra.events;

// 编辑项目成功后通知继续超级签名流程
public class GoOnCheckEvent {
}
