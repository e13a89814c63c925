/*
 * Sizes itself to the dot plus padding unless the parent sets the size. On each draw it splits the
 * vertical line around the dot so the line is not painted under it.
 */
package com.ralvatra.view.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴的一节：竖线穿过中间的圆点（画在一行的左侧，行与行相接成一条时间轴）。
 */
public class TimelineView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMarkerRadius;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(density);
        mMarkerPaint.setColor(0xffbbbbbb);
        mMarkerRadius = 4 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same size for both axes: the dot's diameter plus horizontal padding. For
        // example, at density 2 the 8 px radius gives 16 px plus padding. Vertical padding is not
        // added.
        int size = (int) (mMarkerRadius * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getHeight() / 2f;
        // The segments stop at the dot's edge and reach y 0 and getHeight(), so rows placed edge
        // to edge join into one continuous line.
        canvas.drawLine(cx, 0, cx, cy - mMarkerRadius, mLinePaint);
        canvas.drawLine(cx, cy + mMarkerRadius, cx, getHeight(), mLinePaint);
        canvas.drawCircle(cx, cy, mMarkerRadius, mMarkerPaint);
    }
}
