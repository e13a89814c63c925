/*
 * Header view laid over a RecyclerView in the same parent. attachTo adds an item decoration that
 * pushes the list's first row down by this view's height. It also adds a scroll listener that
 * moves this view by translation, so the header scrolls with that row. onLayout invalidates the
 * decorations when this view's bounds change, so the gap matches the new height.
 */
package com.ralvatra.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 列表头部：放在 RecyclerView 上面（同一个父布局里叠放），attachTo 之后列表第一行下移出头部的高度，
 * 头部随列表一起滚动。
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView mRecyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The gap is made only above adapter position 0. A GONE header leaves no gap, so
                // the list starts at the top.
                if (parent.getChildAdapterPosition(view) == 0 && getVisibility() != GONE) {
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                follow();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && mRecyclerView != null) {
            // The first row's offset depends on this view's height.
            mRecyclerView.invalidateItemDecorations();
        }
    }

    /** Moves the header with the first row; once that row has scrolled away the header is off screen. */
    private void follow() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View first = layoutManager.findViewByPosition(0);
        if (first == null) {
            // If no view exists for position 0 yet some rows are shown, the first row has scrolled
            // away and the header is moved up by its full height. An empty list leaves the header
            // in place.
            setTranslationY(mRecyclerView.getChildCount() > 0 ? -getHeight() : 0);
        } else {
            // getDecoratedTop includes the gap, so at rest it equals the top padding and the shift
            // is 0. After the list scrolls 50 px, the shift is -50.
            setTranslationY(layoutManager.getDecoratedTop(first) - mRecyclerView.getPaddingTop());
        }
    }
}
