/*
 * Carries one unReadCount int; the constructor stores it unchecked, so zero or negatives pass
 * through.
 */
package com.ralvatra.events.reddot;

/**
 * 收到融云信息后需要刷新主页的消息和通讯录的未读数等
 */

public class NotifyRefreshMainTabRedDotByImEvent {
    public int unReadCount ; //影响接收消息的小红点
    public NotifyRefreshMainTabRedDotByImEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
