/*
 * Gives the screen width in pixels and converts dp to pixels by forwarding to DisplayUtils.dip2px
 * with its arguments swapped.
 */
package com.ralvatra.utils;

import android.content.Context;

/**
 * 屏幕宽度、dp 换算
 */
public class DesUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp, Context context) {
        return DisplayUtils.dip2px(context, dp);
    }
}
