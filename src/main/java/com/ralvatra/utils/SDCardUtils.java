/*
 * Holds the external storage root as an absolute path, read once when the class is first loaded.
 */
package com.ralvatra.utils;

import android.os.Environment;

/**
 * SD卡路径
 */
public class SDCardUtils {
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
}
