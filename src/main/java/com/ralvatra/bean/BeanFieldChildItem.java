/*
 * Selectable option with a name and value, plus code, type, key, logo, sort order and update time.
 * Equality compares only value, so two items with the same value but different names count as
 * equal, for example in List.contains or remove.
 */
package com.ralvatra.bean;

/**
 * 融资需求
 */
public class BeanFieldChildItem {

    public String name; // 融资需求
    public String value;
    // 意向金额
    public String code;
    public String type;
    public String zj;
    public String logo;
    public int sort;
    /**
     * A boxed Long, so it stays null rather than 0 when never set.
     */
    public Long updateTime;
    public BeanFieldChildItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
    public BeanFieldChildItem(String name, String value, boolean sec) {
        this.name = name;
        this.value = value;
        this.isSeleccted = sec;
    }

    /**
     * Starts false; among the constructors, only the three-argument one sets it.
     */
    public boolean isSeleccted=false;

    public BeanFieldChildItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof BeanFieldChildItem)
           return this.value.equals(((BeanFieldChildItem) obj).value);
        return false;
    }
}
