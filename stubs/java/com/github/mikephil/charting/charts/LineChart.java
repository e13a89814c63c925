// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart view. It draws, inside margins left for the axis labels: the grid, the x labels
 * (left to right) and y labels from the axes' formatters, each data set's fill, line, circles and
 * value labels, the description and the legend; without entries it draws the no-data text.
 * The axis ranges are taken from the data on setData and notifyDataSetChanged. Tapping near an
 * entry highlights it (highlight lines and the marker view); tapping it again clears that.
 * The chart does not zoom or pan.
 */
public class LineChart extends View implements LineDataProvider {

    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
    };
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDensity;
    private LineData mData;
    private MarkerView mMarker;
    private String mNoDataText = "No chart data available";
    /**
     * The no-data text is grey here, while the library draws it in a yellow-orange by default.
     */
    private int mNoDataTextColor = 0xFF999999;
    /**
     * Grid background starts on here, while the library's charts start with it off, so a caller
     * that never turns it off gets a grey plot area.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private Entry mHighlighted;
    private int mHighlightedSet;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setDescription(Description description) {
        mDescription = description != null ? description : new Description();
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** This chart never zooms, which is what the callers ask for. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** This chart never zooms, which is what the callers ask for. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** This chart never zooms, which is what the callers ask for. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    /** Takes the axis ranges from the data's bounds again. */
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            mXMin = mData.getXMin();
            mXMax = mData.getXMax();
            if (mXMax == mXMin) {
                mXMin -= 0.5f;
                mXMax += 0.5f;
            }
            float space = Math.max(mData.getYMax() - mData.getYMin(), 1f) * 0.1f;
            // Only the left axis's fixed minimum counts, and the right axis is given this same
            // range, whereas in the library each y axis works out its own range from the data sets
            // drawn against it.
            mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin() - space;
            mYMax = Math.max(mData.getYMax() + space, mYMin + 1f);
            // The y axes are never given calculatedMaximum, so their getAxisMaximum stays 0 here,
            // where the library reports the top it worked out.
            mAxisLeft.calculatedMinimum(mYMin);
            mAxisRight.calculatedMinimum(mYMin);
            mXAxis.calculatedMinimum(mXMin);
            mXAxis.calculatedMaximum(mXMax);
        }
        invalidate();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private String label(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter() != null ? axis.getValueFormatter() : mDefaultFormatter;
        return f.getAxisLabel(value, axis);
    }

    /** The values the axis puts labels at, low to high. */
    private List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            boolean center = axis.isCenterAxisLabelsEnabled();
            for (int i = 0; i < count; i++) {
                if (count == 1) {
                    values.add(center ? min + range / 2f : min);
                } else if (center) {
                    values.add(min + (i + 0.5f) * range / count);
                } else {
                    values.add(min + i * range / (count - 1));
                }
            }
            return values;
        }
        // Unforced steps come from dividing the range by count - 1 and rounding to 1, 2, 5 or 10
        // times a power of ten, so labels can fall elsewhere than the library's; for example, a
        // range of 0 to 37 with count 6 gives step 7.4, magnitude 1, norm 7.4, step 10, and labels
        // 0, 10, 20, 30.
        double step = range / Math.max(1, count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double norm = step / magnitude;
        step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(dp(12));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setTextSize(dp(10));
        float textHeight = mPaint.getFontSpacing();
        List<Float> yValues = labelValues(mAxisLeft, mYMin, mYMax);
        List<String> yLabels = new ArrayList<>();
        float yLabelWidth = 0;
        for (float v : yValues) {
            String text = label(mAxisLeft, v);
            yLabels.add(text);
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(text));
        }
        float gap = dp(6);
        boolean hasLegend = mLegend.isEnabled() && hasLabels();
        mContent.set(gap, gap, getWidth() - gap, getHeight() - gap - (hasLegend ? textHeight + gap : 0));
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContent.left += yLabelWidth + gap;
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContent.right -= yLabelWidth + gap;
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mContent.bottom -= textHeight + gap;
            } else {
                mContent.top += textHeight + gap;
            }
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }

        // y axes: grid lines and labels
        drawYAxis(canvas, mAxisLeft, yValues, yLabels, true);
        drawYAxis(canvas, mAxisRight, yValues, yLabels, false);

        // x axis: grid lines, labels (formatter called left to right) and axis line
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float baseline = bottom ? mContent.bottom + gap - mPaint.ascent() : mContent.top - gap - mPaint.descent();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStrokeWidth(dp(0.7f));
            for (float v : labelValues(mXAxis, mXMin, mXMax)) {
                float x = px(v);
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label(mXAxis, v), x, baseline, mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                float y = bottom ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }

        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, (LineDataSet) mData.getDataSetByIndex(i));
        }
        drawHighlight(canvas);

        if (mDescription.getText() != null && mDescription.getText().length() > 0 && mDescription.getTextSize() > 0) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - gap, getHeight() - gap, mPaint);
        }
        if (hasLegend) {
            mPaint.setTextSize(dp(10));
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = gap;
            float baseline = getHeight() - gap - mPaint.descent();
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
                if (set.getLabel() == null || set.getLabel().length() == 0) {
                    continue;
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - dp(8), x + dp(8), baseline, mPaint);
                x += dp(12);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, mPaint);
                x += mPaint.measureText(set.getLabel()) + dp(12);
            }
        }
    }

    private boolean hasLabels() {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = ((LineDataSet) mData.getDataSetByIndex(i)).getLabel();
            if (label != null && label.length() > 0) {
                return true;
            }
        }
        return false;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, List<String> leftLabels, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float gap = dp(6);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? (outside ? mContent.left - gap : mContent.left + gap)
                : (outside ? mContent.right + gap : mContent.right - gap);
        for (int i = 0; i < values.size(); i++) {
            float y = py(values.get(i));
            // Only the left axis draws horizontal grid lines, whereas in the library the right
            // axis draws its own as well when it is enabled.
            if (left) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            String text = left ? leftLabels.get(i) : label(axis, values.get(i));
            canvas.drawText(text, x, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            float lineX = left ? mContent.left : mContent.right;
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : mYMin;
            Path fill = new Path(line);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), py(fillY));
            fill.lineTo(px(entries.get(0).getX()), py(fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                RectF bounds = new RectF();
                fill.computeBounds(bounds, true);
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
                }
            }
            if (set.getValueTextSize() > 0) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Value labels always go through the chart's default formatter, whereas the
                // library formats them with each data set's own formatter.
                canvas.drawText(mDefaultFormatter.getFormattedValue(e.getY()), x, y - dp(5), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlighted == null) {
            return;
        }
        LineDataSet set = (LineDataSet) mData.getDataSetByIndex(mHighlightedSet);
        float x = px(mHighlighted.getX());
        float y = py(mHighlighted.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        mPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path lines = new Path();
        lines.moveTo(x, mContent.top);
        lines.lineTo(x, mContent.bottom);
        lines.moveTo(mContent.left, y);
        lines.lineTo(mContent.right, y);
        canvas.drawPath(lines, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlighted,
                    new Highlight(mHighlighted.getX(), mHighlighted.getY(), mHighlightedSet));
            mMarker.draw(canvas, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            int nearestSet = -1;
            // Picks the entry nearest the lift point in straight-line distance, within 40 dp,
            // whereas the library's highlighter goes by closest x value first and allows up to 500
            // dp by default; only ACTION_UP is handled, so dragging does not move the highlight as
            // it can in the library.
            float best = dp(40);
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                for (Entry e : set.getValues()) {
                    float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            mHighlighted = nearest == mHighlighted ? null : nearest;
            mHighlightedSet = nearestSet;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
