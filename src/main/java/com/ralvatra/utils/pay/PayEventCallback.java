package com.ralvatra.utils.pay;

/**
 * 支付结果回调：payResultChannel 是支付渠道 ("Aliapy")，resultCode 是结果码
 * ("9000" 成功、"8000" 等待结果，其它为失败)。
 */
public interface PayEventCallback {
    void payResult(String payResultChannel, String resultCode);
}
