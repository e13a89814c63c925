package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some screens use for CustomViewPager (a ViewPager whose swiping can be turned off).
 */
public class CustomViewPage extends CustomViewPager {

    public CustomViewPage(Context context) {
        super(context);
    }

    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
