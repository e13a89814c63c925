/*
 * A swipe-refresh layout whose child-can-scroll-up answer comes from the public flag iscan. The
 * attribute constructor reads an AppBarLayout id from its attributes, and canChildScrollUp looks
 * the view up again while it is still null.
 */
package com.ralvatra.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import com.ralvatra.R;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class ToolBarSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    private AppBarLayout mScrollableChild;

    private int mScrollableChildId;

    /**
     * Set from outside; while it is false, which is the default, canChildScrollUp reports true.
     */
    public boolean iscan;

    public ToolBarSwipeRefreshLayout(Context context) {
        super(context);

    }

    public ToolBarSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSwipeLayoutAttrs);
        // Index 0 of the AutoSwipeLayoutAttrs styleable; 0 is kept when the attribute is absent.
        mScrollableChildId = a.getResourceId(0, 0);
        // Children are not yet added during construction, so this usually finds nothing and the
        // later lookup fills it in.
        mScrollableChild = (AppBarLayout) findViewById(mScrollableChildId);
        a.recycle();
    }

    @Override
    public boolean canChildScrollUp() {
        ensureScrollableChild();
        // The result depends only on iscan, so iscan true gives false.
        return !iscan;
    }

    private void ensureScrollableChild() {
        if (mScrollableChild == null) {
            mScrollableChild = (AppBarLayout) findViewById(mScrollableChildId);
        }
    }
}
