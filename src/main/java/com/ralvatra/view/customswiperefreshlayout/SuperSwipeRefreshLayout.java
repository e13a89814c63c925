/*
 * Pull-to-refresh container. A fixed-height header sits above the content, and both are placed by
 * a single value, mCurrentOffset. Downward drags past the touch slop are intercepted when the
 * content cannot scroll up. onTouchEvent turns half the drag distance, capped at three header
 * heights, into the offset. On release at or beyond one header height, a refresh starts and the
 * header animates to rest fully open; otherwise it animates shut. Every offset change goes through
 * setOffset and requestLayout, and onLayout places the header and content from it. The listener
 * hears distance, threshold crossings, refresh start and completion.
 */
package com.ralvatra.view.customswiperefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新布局：头部放在内容上方，下拉超过头部高度松手即开始刷新。
 * The first child that is not the header is the scrolling content; pulling starts only when that
 * content cannot scroll up any further (see canChildScrollUp, which subclasses may override).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** 手指移动距离与下拉距离之比 */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The header height also sets the release threshold and the resting offset during a refresh.
     */
    private static final int HEADER_HEIGHT_DP = 50;
    /**
     * Length of the open and close animations in milliseconds.
     */
    private static final int ANIMATE_DURATION = 200;

    /**
     * Added in the constructor, so children added afterwards come after it in child order.
     */
    private final FrameLayout mHeadViewContainer;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private OnPullRefreshListener mListener;
    private boolean mRefreshing = false;
    /**
     * True by default: the content moves down together with the header.
     */
    private boolean mTargetScrollWithLayout = true;
    /** 当前下拉距离（像素） */
    private int mCurrentOffset = 0;
    /**
     * Only one animation runs at a time; animateOffsetTo and setRefreshingImmediately cancel the
     * previous one.
     */
    private ValueAnimator mAnimator;

    private float mInitialDownY;
    private boolean mIsBeingDragged;
    /**
     * The last value sent to onPullEnable, so the listener is told only when the threshold is
     * crossed.
     */
    private boolean mPullEnable;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 50dp becomes 150px at density 3.
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mHeadViewContainer = new FrameLayout(context);
        addView(mHeadViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Needed for getChildDrawingOrder to be consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        /** 当前下拉距离 */
        void onPullDistance(int distance);

        /** 下拉距离是否已达到松手刷新的位置 */
        void onPullEnable(boolean enable);

        /** 一次刷新结束 */
        void onComplete();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 默认头部：居中的圆形进度条。
     */
    public void setDefaultLogoHeadverView() {
        mHeadViewContainer.removeAllViews();
        ProgressBar progressBar = new ProgressBar(getContext());
        // The spinner is 3/5 of the header height, so 90px for a 150px header.
        int size = mHeaderHeight * 3 / 5;
        mHeadViewContainer.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeadViewContainer.setBackgroundColor(color);
    }

    /** true: the content moves down together with the header; false: the header slides over it. */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
        // Re-lays out so the content moves to its new position straight away.
        requestLayout();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows or hides the refreshing header. Like a tap-triggered refresh it does not call
     * onRefresh; ending a refresh calls onComplete.
     */
    public void setRefreshing(boolean refreshing) {
        // An unchanged state is ignored, which avoids a second animation or a duplicate
        // onComplete.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            animateOffsetTo(mHeaderHeight);
        } else {
            animateOffsetTo(0);
            if (mListener != null) {
                mListener.onComplete();
            }
        }
    }

    /** Shows (true) or clears (false) the refreshing header at once, without animation or callbacks. */
    /**
     * A tap on the main tab shows (or, on pause, clears) the refreshing header at once, without
     * animation, so the header never stays half open over the buttons below it.
     */
    public void setRefreshingMainTap(boolean refreshing) {
        setRefreshingImmediately(refreshing);
    }

    /**
     * The running animation is cancelled first, or its updates would keep overwriting the offset
     * set here.
     */
    protected void setRefreshingImmediately(boolean refreshing) {
        mRefreshing = refreshing;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setOffset(refreshing ? mHeaderHeight : 0);
    }

    /**
     * Whether the content can still scroll up; while it can, a downward drag scrolls the content
     * instead of pulling the header.
     */
    public boolean canChildScrollUp() {
        return canScrollUp(getTarget());
    }

    /** The view, or a list inside it (e.g. a RecyclerView in a LinearLayout), can scroll up. */
    private static boolean canScrollUp(View view) {
        // Hidden or gone views never block a pull.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // Direction -1 asks whether the view can scroll toward its top.
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches depth-first and stops at the first descendant that can scroll up.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first child other than the header, or null when the header is the only child.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadViewContainer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this layout's own size from the specs; the children are measured
        // explicitly below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeadViewContainer) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            } else {
                // The content fills the padded area exactly; max(…, 0) keeps the size non-negative
                // when padding exceeds the view.
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // When the content does not move with the layout, only the header slides.
        int contentOffset = mTargetScrollWithLayout ? mCurrentOffset : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeadViewContainer) {
                // With a 150px header, offset 0 places it at top-150..top, out of view above.
                // Offset 150 shows it fully, and offset 300 leaves a 150px gap above it.
                int headerTop = top + mCurrentOffset - mHeaderHeight;
                child.layout(left, headerTop, left + child.getMeasuredWidth(), headerTop + mHeaderHeight);
            } else {
                child.layout(left, top + contentOffset, left + child.getMeasuredWidth(),
                        top + contentOffset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The header is drawn last, over the content when the content does not move with it.
        int headerIndex = indexOfChild(mHeadViewContainer);
        // Maps drawing position i to a child index, pushing the header to the end. With the header
        // at index 0 and three children, positions 0, 1 and 2 draw children 1, 2 and 0.
        if (i == childCount - 1) {
            return headerIndex;
        }
        return i >= headerIndex ? i + 1 : i;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, refreshing, or while the content can still scroll up, every event passes
        // to the child.
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is recorded, but false is returned here, so the child still
                // receives ACTION_DOWN.
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop starts a drag; upward moves do not
                // intercept.
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                // Claiming ACTION_DOWN makes the rest of the gesture come here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialDownY;
                // dy is measured from the initial down point, not from the previous move.
                if (!mIsBeingDragged && dy > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    // With a 150px header: dy 400 gives distance 200, which is at or past the
                    // threshold. dy 1000 gives 500, which is capped at 450, three header heights.
                    int distance = (int) Math.max(0, Math.min(dy * DRAG_RATE, mHeaderHeight * 3));
                    setOffset(distance);
                    if (mListener != null) {
                        mListener.onPullDistance(distance);
                        boolean enable = distance >= mHeaderHeight;
                        if (enable != mPullEnable) {
                            mPullEnable = enable;
                            mListener.onPullEnable(enable);
                        }
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    mPullEnable = false;
                    // Only ACTION_UP, not ACTION_CANCEL, can start a refresh.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentOffset >= mHeaderHeight) {
                        // The flag is set before onRefresh, so the listener already sees
                        // isRefreshing() true and new pulls are ignored.
                        mRefreshing = true;
                        animateOffsetTo(mHeaderHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        // A release short of the threshold, or a cancel, slides the header shut.
                        animateOffsetTo(0);
                    }
                }
                return false;
        }
        return true;
    }

    private void setOffset(int offset) {
        // Every position change goes through layout: requestLayout leads to onLayout placing the
        // views from this value.
        mCurrentOffset = offset;
        requestLayout();
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from where it
        // stopped; for example, 200 to 150 over 200ms.
        mAnimator = ValueAnimator.ofInt(mCurrentOffset, target);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
