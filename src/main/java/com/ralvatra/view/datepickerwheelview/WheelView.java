/*
 * Picker wheel drawn as text rows, with the selected row between two lines and gradient fades over
 * the outer rows. Its position is currentItem plus scrollOffset, a pixel shift that scrollBy keeps
 * within half a row by moving currentItem by one per row passed. On release, settle animates
 * through scrollBy to the nearest whole row, carrying fling momentum, and finishScrolling zeroes
 * the offset and notifies the listeners. The adapter supplies the item count, each row's text and
 * the text colour.
 */
package com.ralvatra.view.datepickerwheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvatra.view.datepickerwheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，选中项在中间两条线之间。
 * Dragging moves the items; on release the wheel runs on with the fling speed, then settles on the
 * nearest item and tells the scrolling listeners that it has finished.
 */
public class WheelView extends View {

    /**
     * The measured height is itemHeight times visibleItems, plus padding.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 18;
    /**
     * Length of the settle animation in milliseconds.
     */
    private static final int SETTLE_DURATION = 250;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * When cyclic, indexes wrap from the last item to the first and back.
     */
    private boolean isCyclic = false;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.2 times the text size: a 54px text size gives 118px rows.
     */
    private final int itemHeight;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /** Offset of the items from their resting place, in pixels (positive: moved down). */
    private float scrollOffset = 0;
    private float lastTouchY;
    /**
     * True from the first move of a drag until finishScrolling.
     */
    private boolean isScrolling = false;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    /**
     * Minimum release speed, in px/s, that counts as a fling.
     */
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sized in sp, so the text follows the user's font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2.2f);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // White fade over the outer items.
        setShadowColor(0xefffffff, 0xcfffffff, 0x3fffffff);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The current index is re-clamped to the new adapter. Item 7 with a 5-item adapter becomes
        // 4 on a normal wheel and 2 on a cyclic one.
        stopScrolling();
        currentItem = normalize(currentItem);
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index. Out of range indexes wrap around on a cyclic wheel and are
     * clamped to the first/last item otherwise.
     */
    public void setCurrentItem(int index) {
        // A settle in progress is cancelled before the new index is set.
        stopScrolling();
        currentItem = normalize(index);
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Counts below 1 are raised to one row.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Colours of the fade over the top and bottom items, from the edge toward the middle.
     */
    public void setShadowColor(int start, int middle, int end) {
        // The same colours go to both drawables with opposite orientations, so each fades from its
        // edge toward the middle.
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    private int itemsCount() {
        // With no adapter the wheel has no items.
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Count 10: on a cyclic wheel -1 becomes 9 and 23 becomes 3; otherwise they clamp to 0 and 9.
     * With no items, the result is 0.
     */
    private int normalize(int index) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        if (isCyclic) {
            index %= count;
            return index < 0 ? index + count : index;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the wheel takes three row heights.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = itemHeight * 3;
        }
        // With 118px rows, 5 visible items and no padding, the wanted height is 590; resolveSize
        // keeps it within the parent's limit.
        int wanted = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        if (count > 0) {
            textPaint.setColor(viewAdapter.getTextColor());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the text's vertical centre falls on y.
            float baselineShift = -(fm.ascent + fm.descent) / 2;
            // Rows drawn on each side of the centre, for example 590/118/2 + 2 = 4. The extra rows
            // cover the scroll shift and partly visible edges.
            int half = getHeight() / itemHeight / 2 + 2;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (isCyclic) {
                    // On a normal wheel, positions past either end are left blank.
                    index = normalize(index);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * itemHeight + scrollOffset;
                canvas.drawText(viewAdapter.textAt(index).toString(), centerX, y + baselineShift, textPaint);
            }
        }
        // The two lines mark the borders of the centre row.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        // The fades run from each edge to a line, leaving the centre row clear.
        int shadowHeight = (int) top;
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means no further events of the gesture arrive.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during a settle cancels it. Cancelling ends the animation, so
                // finishScrolling runs and aligns the wheel on its current item.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastTouchY = event.getY();
                // Stops parent views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // The change since the previous event, not since the first touch.
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                if (!isScrolling) {
                    isScrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollBy(dy);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 1000 gives the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A tap with no move neither settles nor notifies.
                if (isScrolling) {
                    // A fling runs on for a quarter of a second at its release speed.
                    float extra = Math.abs(velocity) > minFlingVelocity ? velocity / 4 : 0;
                    // A 2000px/s fling adds 500px, about four 118px rows.
                    settle(extra);
                }
                break;
            }
        }
        return true;
    }

    /** Moves the items by dy pixels, changing the current item each time one passes the middle. */
    private void scrollBy(float dy) {
        int count = itemsCount();
        scrollOffset += dy;
        // With 118px rows, an offset of 70 moves to the previous item and leaves -48. At the first
        // item of a normal wheel the offset stops at half a row, so the wheel cannot pass its end.
        while (scrollOffset > itemHeight / 2f) {
            if (!isCyclic && currentItem == 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
                break;
            }
            currentItem = normalize(currentItem - 1);
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f) {
            if (!isCyclic && currentItem == count - 1) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
                break;
            }
            currentItem = normalize(currentItem + 1);
            scrollOffset += itemHeight;
        }
        invalidate();
    }

    /** Runs on by extra pixels, then lines the nearest item up in the middle. */
    private void settle(float extra) {
        float total = scrollOffset + extra;
        // Rounds to the nearest whole row. Offset 30 plus extra 500 is 530, /118 gives 4.49, which
        // rounds to 4, so the distance is 472 - 30 = 442.
        int items = Math.round(total / itemHeight);
        final float distance = items * itemHeight - scrollOffset;
        // A move of less than a pixel finishes at once, with no animation.
        if (Math.abs(distance) < 1) {
            finishScrolling();
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(0f, 1f);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The part of the distance already applied, so each frame moves only the increment.
            float moved = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float target = distance * (Float) animation.getAnimatedValue();
                // Goes through scrollBy, so the current item changes and end clamping also apply
                // while settling.
                scrollBy(target - moved);
                moved = target;
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before finishScrolling, so a new touch does not cancel an animation that
                // has already ended.
                settleAnimator = null;
                finishScrolling();
            }
        });
        settleAnimator.start();
    }

    private void stopScrolling() {
        if (settleAnimator != null) {
            // Cancelling ends the animation, which runs finishScrolling and its listeners.
            settleAnimator.cancel();
        }
        scrollOffset = 0;
    }

    private void finishScrolling() {
        // An offset of 0 lines the current item up exactly; listeners are notified only if a drag
        // had started.
        scrollOffset = 0;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
