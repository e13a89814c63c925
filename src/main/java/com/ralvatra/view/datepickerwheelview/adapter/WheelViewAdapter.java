package com.ralvatra.view.datepickerwheelview.adapter;

/**
 * 滚轮的数据：条目个数与每一条显示的文字、文字颜色。
 */
public abstract class WheelViewAdapter {

    private int textColor = 0xff333333;

    public abstract int getItemsCount();

    /** Text of the item at index (0 <= index < getItemsCount()). */
    protected abstract CharSequence getItemText(int index);

    /** What the wheel shows for the item at index; never null. */
    public final CharSequence textAt(int index) {
        CharSequence text = getItemText(index);
        return text != null ? text : "";
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
