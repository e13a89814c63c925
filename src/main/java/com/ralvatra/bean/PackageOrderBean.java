/*
 * Holds one purchased package behind getters and setters; item reuses PackageItem for the services
 * it includes.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 我购买的套餐：status 200 使用中，300 已失效，其它为未生效；time 是有效期。
 */
public class PackageOrderBean {
    /**
     * A String key, compared as text.
     */
    private String packageid;
    private String name;
    private String time;
    /**
     * Because status is an int, a missing value reads as 0; only 200 and 300 are singled out, so 0
     * falls under not yet active.
     */
    private int status;
    private List<PackageItem> item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PackageItem> getItem() {
        return item;
    }

    public void setItem(List<PackageItem> item) {
        this.item = item;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }
}
