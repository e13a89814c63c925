/*
 * Takes no arguments, because cancelling a dialog sends no input back.
 */
package com.ralvatra.base;

/**
 * 对话框取消按钮的回调
 */
public interface OnNegativeClickCallback {
    void doClick();
}
