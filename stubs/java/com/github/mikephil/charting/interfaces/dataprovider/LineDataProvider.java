// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

/** The chart that draws line data, as handed to a fill formatter. */
public interface LineDataProvider {
}
