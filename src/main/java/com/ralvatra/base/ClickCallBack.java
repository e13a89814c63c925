/*
 * Its one method lets a single listener handle several buttons in a row, told apart by the type
 * string.
 */
package com.ralvatra.base;

/**
 * 列表里按钮的点击回调：行号和操作类型
 */
public interface ClickCallBack {
    void shareClick(int position, String type);
}
