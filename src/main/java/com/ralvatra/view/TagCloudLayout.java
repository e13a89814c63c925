/*
 * ViewGroup that lays out its children left to right, wrapping to a new line when the next one
 * does not fit. Lines and children are separated by 8 dp. onMeasure and onLayout apply the same
 * wrap rule, so the measured height matches the lines actually laid out. Children come either from
 * addView or from an adapter. With an adapter, bindViews replaces all children with newly created
 * views each time the adapter reports a change. Each of those children gets a click listener that
 * reports its position.
 */
package com.ralvatra.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签云：子 View 从左到右排列，一行放不下就换行。
 * With setAdapter the children are the adapter's views, rebuilt on every notifyDataSetChanged, and
 * a tap on one is reported to the TagItemClickListener with its position.
 */
public class TagCloudLayout extends ViewGroup {

    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;
    /**
     * Used both between children on a line and between lines: 16 px at density 2.
     */
    private final int mSpacing;

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public interface TagItemClickListener {
        void itemClick(int position, View view);
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        // The old adapter is unregistered first, so its changes no longer rebuild this layout. A
        // null adapter removes every child.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        bindViews();
    }

    private void bindViews() {
        // Existing children are removed, and each view is requested with a null convertView, so
        // none is reused.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A final copy of the loop index, so each click listener reports its own position.
            final int position = i;
            View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(position, v);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params get WRAP_CONTENT for width and height.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unlimited width every child goes on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of a line never wraps, even if it is wider than maxWidth. Example:
            // maxWidth 200, spacing 16 and children 80 px wide give 80, then 80 + 16 + 80 = 176,
            // then 176 + 16 + 80 = 272 > 200, so the third child starts a new line.
            if (lineWidth > 0 && lineWidth + mSpacing + w > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line is added here, since the loop adds a line's height only when the next line
        // starts.
        height += lineHeight;
        // With an exact width the full width is reported. Otherwise the widest line plus padding
        // is used, which resolveSize then limits under AT_MOST.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule as in onMeasure: x already includes the spacing after the
            // previous child, and the first child of a line stays on it.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
