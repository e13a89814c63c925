package com.ralvatra.view.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * SimpleDraweeView whose images can be decoded at a bounded size (setResizeOptions), e.g. a logo
 * that is later read back through getDrawingCache for sharing.
 */
public class MySimpleDraweeView extends SimpleDraweeView {

    private ResizeOptions mResizeOptions;

    public MySimpleDraweeView(Context context) {
        super(context);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Images set after this call are decoded at no more than this size. */
    public void setResizeOptions(ResizeOptions resizeOptions) {
        mResizeOptions = resizeOptions;
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        if (mResizeOptions == null || uri == null) {
            super.setImageURI(uri, callerContext);
            return;
        }
        setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(mResizeOptions)
                .build());
    }
}
