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

    //短信验证码的倒计时：去掉 TimeRemainTextView2 倒计时文字里的“邮件”
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text != null && text.toString().endsWith("后重新发送邮件")
                ? text.toString().replace("后重新发送邮件", "后重新发送") : text, type);
    }
}
