/*
 * Zooms and pans a Fresco drawee through one Matrix that onDraw concatenates onto the canvas
 * before the drawee draws itself. Every touch event goes to a ScaleGestureDetector for pinches and
 * to a GestureDetector for taps, double taps and drags. Each gesture edits the matrix, then
 * fixTranslation shifts it back so the zoomed content still covers the view. The zoom level is
 * read back from the matrix's x scale. That works because every change here is a uniform scale or
 * a translation.
 */
package com.ralvatra.view.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可缩放的图片 View：双指缩放、双击放大/还原、放大后拖动，单击回调 OnPhotoTapListener。
 * update(width, height) is called with the loaded image's size and resets the zoom.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private OnPhotoTapListener mPhotoTapListener;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom to 1..MAX_SCALE and applies only the ratio needed to reach
                // it. For example, scale 2.5 with factor 1.5 asks for 3.75, which is clamped to 3,
                // so postScale gets 3 / 2.5 = 1.2 about the fingers' focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener == null) {
                    return false;
                }
                // The image's bounds are mapped through the zoom matrix into view coordinates, so
                // the tap is measured against the photo as it is displayed. For example, with the
                // image shown at x 100..300, a tap at x 150 reports 0.25.
                RectF image = new RectF();
                getHierarchy().getActualImageBounds(image);
                mMatrix.mapRect(image);
                if (image.width() > 0 && image.height() > 0 && image.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                            (e.getX() - image.left) / image.width(), (e.getY() - image.top) / image.height());
                } else {
                    // A tap on the empty area around the photo, or on an image with no size yet,
                    // reports -1, -1 instead of a fraction.
                    mPhotoTapListener.onPhotoTap(PhotoDraweeView.this, -1f, -1f);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom. Any zoom above 1 snaps back to identity; otherwise it zooms to
                // DOUBLE_TAP_SCALE centered on the tap point.
                if (getScale() > 1f) {
                    mMatrix.reset();
                } else {
                    mMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    fixTranslation();
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    return false;
                }
                // The detector reports distance as previous minus current position, so the sign is
                // flipped to make the content follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** The image (of this size in pixels) has been loaded: show it whole again. */
    public void update(int imageWidth, int imageHeight) {
        mMatrix.reset();
        invalidate();
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the zoomed view covering the whole view, so no empty border is dragged in. */
    private void fixTranslation() {
        // Maps the view's own bounds, not the image bounds, through the matrix. Since the scale is
        // at least 1, the mapped rect is never smaller than the view. For example, width 100 at
        // scale 2 gives 0..200; dragging right by 30 gives 30..230, so dx = -30 puts the left edge
        // back at 0.
        mRect.set(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < getWidth()) {
            dx = getWidth() - mRect.right;
        }
        if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < getHeight()) {
            dy = getHeight() - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and true is always returned so this view keeps receiving
        // the rest of the gesture.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) {
            // While zoomed in, drags pan the photo instead of paging a parent ViewPager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Long clicks still go through the view's own handling.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix applies only between save and restoreToCount, so anything drawn on this
        // canvas afterwards is not zoomed.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
