/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls:
 * one page of a guide: the views to highlight and the layout shown over the dimmed screen
 * (with the ids of its views that close the page when tapped).
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Leaves the view clear in the given shape, padding pixels larger on each side. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        highLights.add(new HighLight(view, shape, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... idsToDismiss) {
        this.layoutResId = resId;
        this.clickToDismissIds = idsToDismiss != null ? idsToDismiss : new int[0];
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}
