/*
 * Groups BeanFieldChildItem options under an id and name. childItems starts as an empty list and
 * grows through addChild, which appends without checking for duplicates.
 */
package com.ralvatra.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资需求  金额
 */
public class BeanFieldParentItem {
    public int id;
    public String name; // 金额 币种
    public List<BeanFieldChildItem> childItems = new ArrayList<>(); // CNY 未定 1-10 10-50
    public BeanFieldParentItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void addChild(BeanFieldChildItem child){
        childItems.add(child);
    }
}
