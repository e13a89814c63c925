/*
 * Pairs a numeric type with its display name. The no-arg constructor leaves type at 0, which
 * counts as unselected, and name at null.
 */
package com.ralvatra.bean;

/**
 * 报告页的统计类型：type 1 浏览次数、2 查看BP、3 点评次数、4 约见次数；0 表示未选。
 */
public class SelectTypeBean {
    private int type;
    private String name;

    public SelectTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public SelectTypeBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
