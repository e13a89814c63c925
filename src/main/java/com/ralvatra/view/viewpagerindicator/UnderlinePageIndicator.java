/*
 * Tracks one ViewPager and draws a bar at the current page plus the scroll offset, so the bar
 * slides continuously between pages. Fading uses one Runnable posted on this view. Every scroll
 * restores full alpha and reschedules it; it then lowers alpha step by step to zero, and stops at
 * once if fading is turned off.
 */
package com.ralvatra.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的下划线指示器：宽为 1/页数 的色条，跟随翻页移动。
 * With setFades(true) the line fades out when the pager has been still for a moment and shows
 * again on the next scroll.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int FADE_DELAY = 300;
    private static final int FADE_LENGTH = 400;
    private static final int FADE_STEP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentPage;
    private float mPositionOffset;
    private boolean mFades = false;

    /**
     * Each run lowers alpha by 0xFF * 30 / 400 = 19 in integer math and reposts itself after 30
     * ms. From 255 that takes 13 steps down to 8 and a 14th step clamped to 0, about 420 ms after
     * the 300 ms delay.
     */
    private final Runnable mFadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mFades) {
                return;
            }
            int alpha = Math.max(mPaint.getAlpha() - 0xFF * FADE_STEP / FADE_LENGTH, 0);
            mPaint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, FADE_STEP);
            }
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffff3d3d);
    }

    public void setFades(boolean fades) {
        if (fades == mFades) {
            return;
        }
        mFades = fades;
        removeCallbacks(mFadeRunnable);
        if (fades) {
            postDelayed(mFadeRunnable, FADE_DELAY);
        } else {
            mPaint.setAlpha(0xFF);
            invalidate();
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // Passing the current pager again does nothing; a pager without an adapter is rejected
        // with IllegalStateException.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // Example: 300 px of content and 3 pages give a 100 px bar; on page 0 scrolled halfway
        // (offset 0.5), the bar spans 50..150.
        float left = getPaddingLeft() + pageWidth * (mCurrentPage + mPositionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        // Any scroll shows the bar at full strength and restarts the 300 ms wait before fading.
        if (mFades) {
            removeCallbacks(mFadeRunnable);
            mPaint.setAlpha(0xFF);
            postDelayed(mFadeRunnable, FADE_DELAY);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // The offset is reset so the bar snaps to the selected page even if no further scroll
        // callback arrives.
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
