// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** A short text drawn in the chart's bottom right corner. Text size is in dp. */
public class Description {

    private String mText = "";
    private int mTextColor = 0xFF000000;
    private float mTextSize = 8f;

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    // Read by the chart.
    public String getText() { return mText; }
    public int getTextColor() { return mTextColor; }
    public float getTextSize() { return mTextSize; }
}
