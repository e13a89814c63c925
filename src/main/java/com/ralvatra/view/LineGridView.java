package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some screens use for the image picker's LineGridView (a grid drawn with lines between
 * its cells).
 */
public class LineGridView extends com.lzy.imagepicker.view.LineGridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
