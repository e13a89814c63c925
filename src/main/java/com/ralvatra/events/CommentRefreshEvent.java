package com.ralvatra.events;

// 评论或回复或点赞后通知刷新
public class CommentRefreshEvent {
}
