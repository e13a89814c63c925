/*
 * Carries one unread count, fixed by the constructor and read from noreadcount.
 */
package com.ralvatra.bean;

/**
 * 标识匿名社区通知的数目的数据源
 */
public class NiMingSheQuTongZhiCountEvent {
    public int noreadcount;

    public NiMingSheQuTongZhiCountEvent(int noreadcount) {
        this.noreadcount = noreadcount;
    }
}
