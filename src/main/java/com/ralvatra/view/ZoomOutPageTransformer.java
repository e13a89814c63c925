/*
 * A ViewPager page transformer that shrinks pages toward MIN_SCALE and fades them toward MIN_ALPHA
 * as they move from centre. Pages beyond one page width either side are made fully transparent.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private  float MIN_SCALE;
    private  float MIN_ALPHA;

    public ZoomOutPageTransformer(float MIN_SCALE,float MIN_ALPHA) {
        this.MIN_SCALE = MIN_SCALE;
        this.MIN_ALPHA = MIN_ALPHA;
    }

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { //[-Infinity,-1)
            //page is off-screen to the left
            view.setAlpha(0f);
        } else if (position <= 1) {//[-1,1]
            //相对自己中心点缩放
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // With MIN_SCALE 0.85, position -0.1 and a 1000x1600 page, the scale is 0.9, show is
            // 80 and horzMargin is 50.
            float show = (1 - scaleFactor) * pageHeight / 2;//上和下展示出界的距离
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;//左右展示出界的距离
            if (position < 0) {//左滑
                // In that example a left page shifts by 50 - 40 = 10 px toward centre, and a right
                // page shifts by the mirror amount.
                view.setTranslationX(horzMargin - show / 2);
            } else {
                view.setTranslationX(-horzMargin + show / 2);
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //hieghtScale 越小，可见度越低
            float hieghtScale = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA);
            view.setAlpha(hieghtScale);
        } else {//(1,+Infinity]
            //page is off-screen to the right
            view.setAlpha(0f);
        }

    }
}
