/*
 * Chart marker that shows the highlighted entry's Y value as a whole number in its text view,
 * drawn slightly left of and above the point.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralvatra.R;

@SuppressLint("ViewConstructor")
public class CustomMarkerView extends MarkerView {

    private TextView markerTv;

    public CustomMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);
        markerTv = (TextView) findViewById(R.id.marker_tv);
    }

    @Override
    public MPPointF getOffset() {
        // The left edge sits w/2+19 px left of the point, so the marker's centre is 19 px left of
        // it. The top sits h-3 px above, so the bottom is 3 px below the point. `w/2` uses integer
        // division.
        return new MPPointF(-(getWidth() / 2 + 19), -(getHeight() - 3));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Cuts off the decimal part of the value's string form: 12.9 gives "12" and -3.7 gives
        // "-3", i.e. truncation toward zero, not rounding.
        String text = e.getY() + "";
        String result = "";
        if (text.contains(".")) {
            result = text.substring(0, text.indexOf("."));
        } else {
            result = text;
        }
        markerTv.setText(result);
    }

}
