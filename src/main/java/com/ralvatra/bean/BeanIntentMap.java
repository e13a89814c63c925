package com.ralvatra.bean;

/**
 * 已发项目接口的数据
 */
public class BeanIntentMap {
    /**
     * Counts of meetings. intenting is a subset of intentall.
     */
    public int intenting; // 意向会见
    public int intentall; // 全部会见
}
