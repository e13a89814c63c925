/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls:
 * a highlighted view of a guide page, in an oval (the one shape the app uses).
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        OVAL
    }

    private final View view;
    private final int padding;

    public HighLight(View view, Shape shape, int padding) {
        this.view = view;
        this.padding = padding;
    }

    public View getView() {
        return view;
    }

    public int getPadding() {
        return padding;
    }
}
