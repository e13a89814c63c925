/*
 * Stand-in for the lzy imagepicker library (com.lzy.imagepicker), written from this app's calls:
 * how the picker loads a local image file into an ImageView (the app's GlideImageLoader).
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
