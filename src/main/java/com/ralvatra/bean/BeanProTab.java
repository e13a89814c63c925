package com.ralvatra.bean;

/**
 * One tab: its label and a top offset, such as 0 in the sample.
 */
public class BeanProTab {
    /**
     * name : 基本信息
     * top : 0
     */

    public String name;
    public int top;
}
