/*
 * Writes general messages at info level and network messages at debug level through
 * android.util.Log, and only when PemApplication.RELEASE is true.
 */
package com.ralvatra.utils;

import android.util.Log;

import com.ralvatra.PemApplication;

/**
 * 日志输出，PemApplication.RELEASE 为 false 时不输出
 */
public class PemLog {

    public static void pLog(String tag, String msg) {
        if (PemApplication.RELEASE) {
            // String.valueOf turns a null msg into the text "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    //网络请求日志
    public static void pHttpLog(String tag, String msg) {
        if (PemApplication.RELEASE) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
