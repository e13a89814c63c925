/*
 * Holds the two strings of a created payment order, with plain getters and setters and no checks.
 */
package com.ralvatra.utils.pay;

/**
 * 服务器创建的支付订单：orderPayInfo 是交给支付渠道的订单串，out_trade_no 是订单号。
 */
public class PayBean {
    private String orderPayInfo;
    private String out_trade_no;

    public String getOrderPayInfo() {
        return orderPayInfo;
    }

    public void setOrderPayInfo(String orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
