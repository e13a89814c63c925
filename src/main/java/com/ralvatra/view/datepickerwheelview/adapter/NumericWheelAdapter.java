/*
 * Maps each wheel index to a number counted up from minValue and builds its text on demand, so no
 * list of values is kept.
 */
package com.ralvatra.view.datepickerwheelview.adapter;

import android.content.Context;

/**
 * 数字滚轮 adapter：从 minValue 到 maxValue（都包含），可带格式（如 "%02d"）和后缀文字（如 "年"）。
 */
public class NumericWheelAdapter extends WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /** Text added after every number. */
    public void setLabel(String label) {
        // Null is stored as an empty string so getItemText never appends "null".
        this.label = label == null ? "" : label;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Index 0 is minValue; e.g. minValue 1990 gives 1995 at index 5.
        int value = minValue + index;
        // With format "%02d", value 7 becomes "07"; without a format it is plain "7".
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 1..12 gives 12 items; a maxValue below minValue gives 0
        // rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }
}
