package com.ralvatra.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow for the filter drop-downs. From Android 7.0 a MATCH_PARENT high window shown with
 * showAsDropDown covers the whole screen, anchor included; here its height is cut to the space
 * below the anchor instead.
 */
public class PopupWindowS extends PopupWindow {

    public PopupWindowS(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - anchorRect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
