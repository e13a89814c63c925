package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the sign-up and change-phone/e-mail screens use for TimeRemainTextView2 (the 60 s
 * countdown button for resending a verification code).
 */
public class TimeRemainTextView extends TimeRemainTextView2 {

    public TimeRemainTextView(Context context) {
        super(context);
    }

    public TimeRemainTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
