/*
 * Holds one chart point behind private fields with getters and setters.
 */
package com.ralvatra.bean;

/**
 * 统计图上的一个点：date 是横坐标 (可解析为数字)，count 是数量，name 是横轴标签 (可为空)。
 */
public class CountBean {
    /**
     * Held as a String; parse it before using it as a coordinate, for example
     * Integer.parseInt("3") gives 3.
     */
    private String date;
    private int count;
    private String name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
