/*
 * Carries one entry's time and digest strings plus the index string given to the constructor.
 */
package com.ralvatra.bean;

/**
 * 项目介绍 增加一个历程
 */
public class UpdateEditProjectAddMilepostEvent {
    public String time;
    public String digest;
    public String index; // 表示要修改的条目下标，如果没有修改则为null

    /**
     * Parameters arrive as time, digest, index; the different assignment order has no effect.
     */
    public UpdateEditProjectAddMilepostEvent(String time, String digest, String index) {
        this.index = index;
        this.time = time;
        this.digest = digest;
    }
}
