/*
 * Holds a PayBean reference in a private field set by the constructor.
 */
package com.ralvatra.events;

import com.ralvatra.utils.pay.PayBean;

public class WechatPaySuccessBean {
    private PayBean bean;

    public WechatPaySuccessBean(PayBean bean) {
        this.bean = bean;
    }
}
