/*
 * Sends every non-null image URI through a Fresco image request with a BlurPostProcessor, so the
 * image is blurred before it is shown.
 */
package com.ralvatra.view.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * SimpleDraweeView that shows its images blurred (e.g. as a page's top background).
 */
public class FrescoBlurDraweeView extends SimpleDraweeView {

    /**
     * Radius given to BlurPostProcessor; a larger value gives a stronger blur.
     */
    private static final int BLUR_RADIUS = 20;

    public FrescoBlurDraweeView(Context context) {
        super(context);
    }

    public FrescoBlurDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoBlurDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // A null URI cannot build a request, so it takes the normal SimpleDraweeView path.
        if (uri == null) {
            super.setImageURI(uri, callerContext);
            return;
        }
        // callerContext is not passed on here; the request sets only the source and the blur
        // postprocessor.
        setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(new BlurPostProcessor(BLUR_RADIUS, getContext()))
                .build());
    }
}
