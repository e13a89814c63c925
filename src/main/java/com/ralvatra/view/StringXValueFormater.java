/*
 * Maps a chart axis value to its label by truncating the value to an int index into the given
 * array.
 */
package com.ralvatra.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class StringXValueFormater extends ValueFormatter {

    private String[] lables;

    public StringXValueFormater(String[] lables) {
        this.lables = lables;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // For example, 2.7 reads lables[2], so values must truncate into 0..length-1.
        return lables[(int) value];
    }
}
