/*
 * Passes each pLog call unchanged to PemLog.pLog, so both log the same way.
 */
package com.ralvatra.utils;

/**
 * 旧版本的日志类，转给 PemLog
 */
public class LogUtils {

    public static void pLog(String tag, String msg) {
        PemLog.pLog(tag, msg);
    }
}
