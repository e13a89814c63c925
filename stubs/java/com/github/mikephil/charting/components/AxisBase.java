// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the x and y axes share: whether the axis is drawn, its colours, its label formatter and how
 * many labels it gets. Label count 6 is a guide unless forced, in which case exactly that many
 * labels are spread evenly over the axis.
 */
public abstract class AxisBase {

    private boolean mEnabled = true;
    private boolean mDrawAxisLine = true;
    private int mTextColor = 0xFF000000;
    private int mGridColor = 0xFFBBBBBB;
    private int mAxisLineColor = 0xFF777777;
    private ValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCenterAxisLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(1, count);
        mForceLabels = force;
    }

    /** Puts labels between the positions they stand for instead of on them. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /** The smallest step between labels, when granularity is enabled. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** Fixes the bottom of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** The bottom of the axis: the fixed one, or the one the chart last worked out from its data. */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The top of the axis, as the chart last worked out from its data. */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    // Read and set by the chart.
    public boolean isEnabled() { return mEnabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public int getTextColor() { return mTextColor; }
    public int getGridColor() { return mGridColor; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }
    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels; }
    public float getGranularity() { return mGranularity; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public void calculatedMinimum(float min) {
        if (!mCustomAxisMin) {
            mAxisMinimum = min;
        }
    }

    public void calculatedMaximum(float max) {
        mAxisMaximum = max;
    }
}
