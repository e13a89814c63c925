/*
 * Installs itself as the process-wide default uncaught exception handler, logs each crash with the
 * thread and package name, then passes it to whatever handler was installed before. init reads the
 * previous default before replacing it, so it must run once, after any handler it should chain to.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.util.Log;

/**
 * crash异常捕获：记录未捕获的异常，然后交给原来的处理器（Bugly 或系统默认）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
    }

    public static void init(CrashHandler crashHandler) {
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
