// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one line (kept sorted by x as given) and how the chart draws it. Sizes are in dp.
 */
public class LineDataSet implements ILineDataSet {

    private List<Entry> mValues;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private int mCircleColor = 0xFF8CEAFF;
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawCircles = true;
    private DashPathEffect mHighlightDash;
    private float mHighlightLineWidth = 0.5f;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = 0xFFBBBBBB;
    private float mValueTextSize = 9f;
    private int mValueTextColor = 0xFF000000;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillColor = 0xFF8CEAFF;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values != null ? values : new ArrayList<Entry>();
        mLabel = label;
    }

    public void setValues(List<Entry> values) {
        mValues = values != null ? values : new ArrayList<Entry>();
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        // Kept as given here, in dp and with no limit; MPAndroidChart caps the width at 10 and
        // stores it converted to pixels.
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // Kept as given here; MPAndroidChart ignores a radius below 1 (it logs an error) and
        // stores any other radius converted to pixels.
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setHighlightLineWidth(float width) {
        // Kept in dp here, whereas MPAndroidChart stores the width converted to pixels.
        mHighlightLineWidth = width;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    /** 0 hides the value labels. */
    public void setValueTextSize(float size) {
        // Kept in dp here, whereas MPAndroidChart stores the size converted to pixels.
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    /** Drawn under the line instead of the fill colour. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    // Read by the chart.
    public List<Entry> getValues() { return mValues; }
    public String getLabel() { return mLabel; }
    public int getColor() { return mColor; }
    public int getCircleColor() { return mCircleColor; }
    public float getLineWidth() { return mLineWidth; }
    public float getCircleRadius() { return mCircleRadius; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public DashPathEffect getDashPathEffectHighlight() { return mHighlightDash; }
    public float getHighlightLineWidth() { return mHighlightLineWidth; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public float getValueTextSize() { return mValueTextSize; }
    public int getValueTextColor() { return mValueTextColor; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public int getFillColor() { return mFillColor; }
    public IFillFormatter getFillFormatter() { return mFillFormatter; }
}
