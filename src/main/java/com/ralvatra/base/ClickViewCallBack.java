/*
 * Like ClickCallBack, but also hands the listener the View that was tapped.
 */
package com.ralvatra.base;

import android.view.View;

/**
 * 列表里按钮的点击回调：被点击的 view、行号和操作类型
 */
public interface ClickViewCallBack {
    void shareClick(View view, int position, String type);
}
