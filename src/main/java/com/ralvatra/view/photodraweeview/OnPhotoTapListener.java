package com.ralvatra.view.photodraweeview;

import android.view.View;

/**
 * A tap on the photo of a PhotoDraweeView.
 */
public interface OnPhotoTapListener {
    /**
     * @param x where the tap was, as a fraction (0..1) of the photo's width
     * @param y where the tap was, as a fraction (0..1) of the photo's height
     */
    void onPhotoTap(View view, float x, float y);
}
