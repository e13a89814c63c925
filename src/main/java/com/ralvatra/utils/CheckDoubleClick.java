/*
 * Rejects a click within 800 ms of the last accepted one, with one timestamp shared by all
 * callers. Rejected clicks don't reset it, so taps at 0, 500 and 1000 ms go accept, reject,
 * accept.
 */
package com.ralvatra.utils;

/**
 * 防止重复点击
 */
public class CheckDoubleClick {
    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    //距离上次点击不到 800 毫秒时返回 true
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
