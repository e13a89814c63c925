/*
 * Carries the flags for the red dots on the 我的 page in one event; a subscriber reads the three int
 * flags from redDotInfo.
 */
package com.ralvatra.event.reddot;

/**
 * "我的"页面的红点：redDotInfo 中值为 1 的项显示红点。
 */
public class RedDotEvent {

    public RedDotInfo redDotInfo;

    public RedDotEvent(RedDotInfo redDotInfo) {
        this.redDotInfo = redDotInfo;
    }

    public static class RedDotInfo {
        public int projectflag; // 我创建的项目
        public int applyflag;   // 我申请查看的项目
        public int deliverflag; // 投递给我的项目
    }
}
