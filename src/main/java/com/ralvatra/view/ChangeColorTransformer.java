/*
 * Gives the page nearest the centre of a ViewPager the supplied drawable as its background, and
 * pages further out a fixed light colour.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvatra.R;
import com.ralvatra.utils.PemLog;

/***
 * 切换颜色
 *
 */
public class ChangeColorTransformer implements ViewPager.PageTransformer {
    private Context mcontext;
    private Drawable drawable;

    public ChangeColorTransformer(Context context, Drawable drawable) {
        mcontext = context;
        this.drawable = drawable;
    }

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {
        PemLog.pLog("trans", position + "");
        // `position` is the page's offset from the centre in page widths. -0.5 and 0.5 fall
        // outside [-0.4, 0.4] and get the colour, while 0.4 itself still gets the drawable.
        if (position < -0.4) {
            view.setBackgroundColor(mcontext.getResources().getColor(R.color.default_text_color_f6f6f6));
            // 左
        } else if (position <= 0.4) {
            view.setBackground(drawable);
            // 中
        } else {
            view.setBackgroundColor(mcontext.getResources().getColor(R.color.default_text_color_f6f6f6));

        }
    }

}
