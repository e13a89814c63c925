/*
 * Redraws the ring entirely from the copied item list on each onDraw. The positive percents are
 * summed, and each item gets a clockwise arc starting at 12 o'clock, sized by its share of that
 * sum. drawMark then labels each arc at its middle angle. The paints and the oval are reused
 * fields, recolored for each item.
 */
package com.ralvatra.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形统计图：每个 StatisticalItem 一段圆环，段的角度按其 percent 占全部 percent 之和的比例；
 * 每段中间向外引一条线，线端上方写 topMarkText，下方写 bottomMarkText。
 */
public class CircleStatisticalView extends View {

    private final List<StatisticalItem> mItems = new ArrayList<>();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;

    public CircleStatisticalView(Context context) {
        this(context, null);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setStatisticalItems(List<StatisticalItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (StatisticalItem item : mItems) {
            total += Math.max(0, item.getPercent());
        }
        // Nothing is drawn when every percent is zero or negative; this also keeps the share
        // division below from dividing by zero.
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room is left around the ring for the leader lines and the two lines of text.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 40 * mDensity;
        // A view whose short side is 80 dp or less leaves no room for the ring and draws nothing.
        if (radius <= 0) {
            return;
        }
        // The stroke is centered on radius, so the ring spans radius ± ringWidth / 2 and its outer
        // edge, where the leader lines start, is at radius + ringWidth / 2.
        float ringWidth = radius * 0.35f;
        mArcPaint.setStrokeWidth(ringWidth);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = -90;
        for (StatisticalItem item : mItems) {
            // Example: percents 1, 1 and 2 give a total of 4 and sweeps of 90, 90 and 180 degrees,
            // covering -90..0, 0..90 and 90..270.
            float sweep = Math.max(0, item.getPercent()) / total * 360f;
            if (sweep <= 0) {
                continue;
            }
            mArcPaint.setColor(item.getColor());
            canvas.drawArc(mOval, start, sweep, false, mArcPaint);
            drawMark(canvas, item, cx, cy, radius + ringWidth / 2, start + sweep / 2);
            start += sweep;
        }
    }

    /**
     * The leader line runs 10 dp outward from the ring's edge along the middle angle, then 14 dp
     * horizontally toward the side it points to. Both texts are anchored at the tip and extend
     * back over that horizontal line.
     */
    private void drawMark(Canvas canvas, StatisticalItem item, float cx, float cy, float outer, float angle) {
        double rad = Math.toRadians(angle);
        float x1 = cx + (float) Math.cos(rad) * outer;
        float y1 = cy + (float) Math.sin(rad) * outer;
        float x2 = cx + (float) Math.cos(rad) * (outer + 10 * mDensity);
        float y2 = cy + (float) Math.sin(rad) * (outer + 10 * mDensity);
        boolean right = x2 >= cx;
        float x3 = x2 + (right ? 14 : -14) * mDensity;
        mLinePaint.setColor(item.getColor());
        canvas.drawLine(x1, y1, x2, y2, mLinePaint);
        canvas.drawLine(x2, y2, x3, y2, mLinePaint);

        mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mTextPaint.setColor(item.getColor());
        if (item.getTopMarkText() != null) {
            canvas.drawText(item.getTopMarkText(), x3, y2 - 3 * mDensity, mTextPaint);
        }
        // The bottom text is always gray; the top text color is set again from the item on every
        // call.
        mTextPaint.setColor(0xff666666);
        if (item.getBottomMarkText() != null) {
            // ascent() is negative, so subtracting it moves the baseline down by the text's
            // height, placing the top of this line about 3 dp below the leader line.
            canvas.drawText(item.getBottomMarkText(), x3, y2 + 3 * mDensity - mTextPaint.ascent(), mTextPaint);
        }
    }
}
