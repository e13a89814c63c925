/*
 * Holds one service behind getters and setters. price is a String, shown as received, so it must
 * be parsed before any arithmetic.
 */
package com.ralvatra.bean;

/**
 * 套餐中的一项服务 (投递次数、VP推荐、项目报告、大学会员...)：名称、说明和价值。
 */
public class PackageItem {
    private String name;
    private String description;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
