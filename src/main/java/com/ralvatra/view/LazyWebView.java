/*
 * Extends WebView so that each scroll change is reported to one optional listener. onScrollChanged
 * first lets WebView handle the scroll, then compares the scroll offset with the page height. It
 * calls onPageEnd or onPageTop where they apply, and then always calls onScrollChanged.
 */
package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling: every change to onScrollChanged, and in addition onPageTop
 * at the top of the page and onPageEnd at its bottom.
 */
public class LazyWebView extends WebView {

    public interface OnScrollChangeListener {
        void onPageEnd(int x, int y, int oldx, int oldy);

        void onPageTop(int x, int y, int oldx, int oldy);

        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public LazyWebView(Context context) {
        super(context);
    }

    public LazyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // Page height in view pixels.
        float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        // Example: with a page of 2000 px, a view 800 px high and t = 1200, 1200 + 800 >= 1999, so
        // onPageEnd fires. The minus 1 allows one pixel of slack against the scaled float height.
        if (t + getHeight() >= contentHeight - 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t <= 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }
}
