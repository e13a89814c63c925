/*
 * Counterpart of OnNegativeClickCallback; the dialog passes the entered text to doClick as
 * content.
 */
package com.ralvatra.base;

/**
 * 对话框确定按钮的回调，带输入的内容
 */
public interface OnPositiveClickCallback {
    void doClick(String content);
}
