// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written from this app's calls.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged left to reveal the buttons that the {@link SwipeMenuCreator}
 * put in each row's {@link SwipeMenu}. The adapter given to setAdapter is wrapped so that every row
 * view sits in a {@link Row} beside its menu. A row released past half its menu width stays open;
 * one row is open at a time, and touching another row (or the open row's content) closes it.
 * Tapping a button calls {@link OnMenuItemClickListener#onMenuItemClick}; the row closes unless
 * the listener returns true. Item clicks on rows work as in a plain ListView.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;
    private OnSwipeListener mSwipeListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchPosition = INVALID_POSITION;
    private Row mTouchRow;
    private Row mOpenRow;
    private int mStartOffset;
    private boolean mSwiping;
    private boolean mEatGesture;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                View child = mTouchPosition == INVALID_POSITION ? null
                        : getChildAt(mTouchPosition - getFirstVisiblePosition());
                mTouchRow = child instanceof Row ? (Row) child : null;
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    // A touch outside the open row only closes it.
                    mOpenRow.animateTo(0);
                    mOpenRow = null;
                    mEatGesture = true;
                    return true;
                }
                mEatGesture = false;
                mStartOffset = mTouchRow != null ? mTouchRow.mOffset : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEatGesture) {
                    return true;
                }
                if (!mSwiping && mTouchRow != null && mTouchRow.menuWidth() > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeStart(mTouchPosition);
                    }
                    cancelSuper(ev);
                }
                if (mSwiping) {
                    mTouchRow.setOffset(mStartOffset + (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mEatGesture) {
                    mEatGesture = false;
                    return true;
                }
                if (mSwiping) {
                    mSwiping = false;
                    // Only the drag distance decides whether the row opens. With a 240 px menu the
                    // row opens when dragged past 120 px, so an offset of -150 opens it and -100
                    // closes it. The library also opens the row on a quick fling shorter than half
                    // the menu width; this stub does not.
                    boolean open = -mTouchRow.mOffset > mTouchRow.menuWidth() / 2;
                    mTouchRow.animateTo(open ? -mTouchRow.menuWidth() : 0);
                    mOpenRow = open ? mTouchRow : null;
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeEnd(mTouchPosition);
                    }
                    return true;
                }
                if (mOpenRow != null && mOpenRow == mTouchRow
                        && ev.getX() - mTouchRow.getLeft() < mTouchRow.getWidth() + mTouchRow.mOffset) {
                    // A tap on the content of the open row closes it instead of clicking the item.
                    mOpenRow.animateTo(0);
                    mOpenRow = null;
                    cancelSuper(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onMenuButtonClick(Row row, int index) {
        boolean keepOpen = mMenuItemClickListener != null
                && mMenuItemClickListener.onMenuItemClick(row.mPosition, row.mMenu, index);
        if (!keepOpen) {
            row.animateTo(0);
            if (mOpenRow == row) {
                mOpenRow = null;
            }
        }
    }

    /** Wraps the caller's adapter so that each row view comes inside a {@link Row}. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row;
            if (convertView instanceof Row) {
                row = (Row) convertView;
                View content = mAdapter.getView(position, row.getChildAt(0), parent);
                if (content != row.getChildAt(0)) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                }
                if (mOpenRow == row) {
                    mOpenRow = null;
                }
                row.setOffset(0);
            } else {
                row = new Row(getContext(), mAdapter.getView(position, null, parent));
            }
            row.mPosition = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    /**
     * A row: the adapter's view (child 0) and, laid out just past the right edge, the menu buttons
     * (child 1). Both are shifted left by the swipe offset, so the menu slides into view.
     */
    private class Row extends ViewGroup {
        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        private int mPosition;
        private int mOffset;
        private ValueAnimator mAnimator;

        Row(Context context, View content) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(content);
            mMenu = new SwipeMenu(context);
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = mMenu.getMenuItems().get(i);
                ImageView button = new ImageView(context);
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setBackground(item.getBackground());
                button.setImageDrawable(item.getIcon());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuButtonClick(Row.this, index);
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setOffset(int offset) {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            applyOffset(offset);
        }

        private void applyOffset(int offset) {
            // The offset is clamped between minus the menu width and 0, so the menu can only open
            // from the right edge by a left swipe. The library can also be set to open by a right
            // swipe with setSwipeDirection.
            mOffset = Math.max(-menuWidth(), Math.min(0, offset));
            getChildAt(0).setTranslationX(mOffset);
            mMenuView.setTranslationX(mOffset);
        }

        void animateTo(int offset) {
            setOffset(mOffset);
            mAnimator = ValueAnimator.ofInt(mOffset, offset);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyOffset((Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View content = getChildAt(0);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            getChildAt(0).layout(0, 0, width, height);
            mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
        }
    }

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
