/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.util), written from the app's calls
 * (EaseShowBigImageActivity): debug logging through android.util.Log.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    private EMLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
