/*
 * Horizontal ProgressBar that draws an optional indicator drawable above the bar, at the progress
 * position, with a number on it. setProgressIndicator raises the top padding by the indicator's
 * height so the bar sits below it. onDraw centres the indicator over the progress point and keeps
 * it inside the view. The number drawn is mStartProgress + getProgress().
 */
package com.ralvatra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 水平进度条，进度位置上方画一个指示图（气泡），气泡里显示 起始值 + 当前进度（例如当前分数）。
 */
public class SaundProgressBar extends ProgressBar {

    private Drawable mIndicator;
    private int mStartProgress = 0;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SaundProgressBar(Context context) {
        this(context, null);
    }

    public SaundProgressBar(Context context, AttributeSet attrs) {
        // Without a given style the bar uses the platform horizontal progress style.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public SaundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    /** Drawn above the progress position; its bounds give its size. */
    public void setProgressIndicator(Drawable indicator) {
        // Only the height difference is applied to the padding. Example: a top padding of 30 made
        // for an old 30 px indicator, swapped for a 40 px one, gives 30 - 30 + 40 = 40. The
        // drawable's bounds must be set before this call.
        int oldHeight = indicatorHeight();
        mIndicator = indicator;
        // The bar is drawn below the indicator: the top padding makes room for it.
        setPadding(getPaddingLeft(), getPaddingTop() - oldHeight + indicatorHeight(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** Value at progress 0; the indicator shows startProgress + progress. */
    public void setStartProgress(int startProgress) {
        mStartProgress = startProgress;
        invalidate();
    }

    private int indicatorHeight() {
        return mIndicator == null ? 0 : mIndicator.getBounds().height();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator == null) {
            return;
        }
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 gives a fraction of 0, which avoids a division by zero.
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        int w = mIndicator.getBounds().width();
        int h = mIndicator.getBounds().height();
        // Example: width 300, no padding, progress 50 of 100 and an indicator 40 px wide give left
        // = 150 - 20 = 130. The next line clamps left to between 0 and width - 40.
        int left = (int) (getPaddingLeft() + trackWidth * fraction - w / 2f);
        left = Math.max(0, Math.min(left, getWidth() - w));
        canvas.save();
        canvas.translate(left, 0);
        mIndicator.draw(canvas);
        // The baseline is moved by half of ascent plus descent, so the text is centred vertically
        // in the indicator.
        canvas.drawText(String.valueOf(mStartProgress + getProgress()), w / 2f,
                h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        canvas.restore();
    }
}
