package com.ralvatra.utils.pay;

import android.app.Activity;

import com.ralvatra.utils.ToastUtil;

/**
 * 微信支付。Plain stand-in: the payment service can't be had here, so the order stays unpaid;
 * the user is told that WeChat Pay is not available and stays on the payment screen.
 */
public class WxPayUtils {

    public WxPayUtils(PayBean bean, Activity activity) {
        ToastUtil.toast(activity, "微信支付暂不可用，订单未支付");
    }
}
