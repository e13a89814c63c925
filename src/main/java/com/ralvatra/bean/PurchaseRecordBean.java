/*
 * Holds one order behind getters and setters; status and payment method are int codes, while
 * amounts and times are Strings.
 */
package com.ralvatra.bean;

/**
 * 一条购买记录 (订单)：orderstatus 100 待支付、200 已支付、其它已取消，paymethod 是支付方式，time 是距订单自动取消的剩余时间。
 */
public class PurchaseRecordBean {
    private String name;
    /**
     * Text as received; parse it before any arithmetic.
     */
    private String price;
    private String ordernumber;
    private String createtime;
    /**
     * A String, so any countdown has to parse it first.
     */
    private String time;
    /**
     * Because this is an int, a missing orderstatus reads as 0. Like any code other than 100 and
     * 200, it then counts as cancelled.
     */
    private int orderstatus;
    /**
     * An int code whose values are not listed here; a missing value reads as 0.
     */
    private int paymethod;
    private String packageid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public int getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(int paymethod) {
        this.paymethod = paymethod;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }
}
