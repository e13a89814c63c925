// Stand-in for BubbleView (com.github.library.bubbleview), written from this app's calls.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a chat bubble: a white rounded box with a small arrow on its left side,
 * near the top. A background set in the layout replaces the bubble. No custom XML attributes are
 * read.
 */
public class BubbleLinearLayout extends LinearLayout {

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            setBackground(new BubbleDrawable(density));
            // Keep the content clear of the arrow.
            setPadding(getPaddingLeft() + (int) (BubbleDrawable.ARROW_WIDTH * density),
                    getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    private static class BubbleDrawable extends Drawable {
        /**
         * The arrow size and place, the corner radius and the white colour are fixed numbers
         * (sizes in dp) here, whereas the library takes the arrow width, height and position and
         * the bubble colour from XML attributes.
         */
        static final float ARROW_WIDTH = 8f;
        private static final float ARROW_HEIGHT = 12f;
        private static final float ARROW_TOP = 12f;
        private static final float RADIUS = 6f;

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;

        BubbleDrawable(float density) {
            mDensity = density;
            mPaint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float arrowWidth = ARROW_WIDTH * mDensity;
            float arrowTop = b.top + ARROW_TOP * mDensity;
            Path path = new Path();
            float radius = RADIUS * mDensity;
            path.addRoundRect(new RectF(b.left + arrowWidth, b.top, b.right, b.bottom), radius, radius, Path.Direction.CW);
            path.moveTo(b.left + arrowWidth, arrowTop);
            path.lineTo(b.left, arrowTop + ARROW_HEIGHT * mDensity / 2f);
            path.lineTo(b.left + arrowWidth, arrowTop + ARROW_HEIGHT * mDensity);
            path.close();
            canvas.drawPath(path, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
