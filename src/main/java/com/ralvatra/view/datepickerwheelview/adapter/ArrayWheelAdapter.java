/*
 * Backs a wheel with a fixed array: the item count is the array length and each index maps
 * straight to one element.
 */
package com.ralvatra.view.datepickerwheelview.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮 adapter，显示每个元素的 toString()。
 */
public class ArrayWheelAdapter<T> extends WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes and null elements both give null, which textAt turns into an empty
        // string.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item != null ? item.toString() : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
