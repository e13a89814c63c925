// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A line data set as the chart's data holds it; {@link com.github.mikephil.charting.data.LineDataSet} is the implementation. */
public interface ILineDataSet {
}
