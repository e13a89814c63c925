/*
 * Wraps one result string that the constructor stores as given.
 */
package com.ralvatra.events;

public class WxAuthResultEvent {
    public WxAuthResultEvent(String result) {
        this.result = result;
    }

    public String result ;//成功：ok  失败： other
}
