package com.ralvatra.events;

/**
 * 更新用户信息
 */
public class RefreshUserInfoEvent {
}
