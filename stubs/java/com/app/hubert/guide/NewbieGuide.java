/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls:
 * NewbieGuide.with(activity) starts a guide Builder.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
