package com.ralvatra;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco.initialize() calls SoLoader.init(), which builds a File from ApplicationInfo.nativeLibraryDir;
 * Robolectric leaves that null (NullPointerException). Registered for every test in robolectric.properties.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
