/*
 * Pairs a tag string with a status string, both stored as given.
 */
package com.ralvatra.events;

/**
 * 筛选-类型选择
 */
public class FiltNewHotEvent {

    public String tag;

    public String status;

    public FiltNewHotEvent(String tag, String status) {
        this.tag = tag;
        this.status = status;
    }
}
