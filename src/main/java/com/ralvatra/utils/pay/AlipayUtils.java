package com.ralvatra.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付。Plain stand-in: the payment service can't be had here, so every payment ends
 * unpaid: the callback gets channel "Aliapy" with RESULT_NOT_AVAILABLE, which the screens treat
 * as a failed payment. It never answers "9000" (paid).
 */
public class AlipayUtils {

    public static final String CHANNEL = "Aliapy";
    /** 支付不可用 (不是 "9000" 成功，也不是 "8000" 等待结果) */
    public static final String RESULT_NOT_AVAILABLE = "-1";

    private final String orderPayInfo;
    private PayEventCallback eventCallback;

    public AlipayUtils(String orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public void setEventCallback(PayEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Answers on the main thread after this call returns, as the payment screen would.
     */
    public void payAlipay(Activity activity, String orderPayInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventCallback != null) {
                    eventCallback.payResult(CHANNEL, RESULT_NOT_AVAILABLE);
                }
            }
        });
    }
}
