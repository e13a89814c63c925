package com.ralvatra.events;

// 查看全部评论
public class CheckAllCommentsEvent {
}
