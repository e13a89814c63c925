// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    /** The API level of the device. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
