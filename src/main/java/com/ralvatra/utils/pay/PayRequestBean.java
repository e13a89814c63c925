package com.ralvatra.utils.pay;

/**
 * 创建支付订单 (pay/createPayOrder) 的返回。
 */
public class PayRequestBean {
    public PayBean data;
}
