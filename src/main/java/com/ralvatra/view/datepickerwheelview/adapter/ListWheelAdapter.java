package com.ralvatra.view.datepickerwheelview.adapter;

import android.content.Context;

import java.util.List;

/**
 * 列表数据的滚轮 adapter；子类用 getItemText 决定每个元素显示的文字。
 */
public abstract class ListWheelAdapter<T> extends WheelViewAdapter {

    protected List<T> mList;

    public ListWheelAdapter(Context context, List<T> list) {
        this.mList = list;
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }

    /** The element at index, null when index is outside the list. */
    public T getItemData(int index) {
        if (mList == null || index < 0 || index >= mList.size()) {
            return null;
        }
        return mList.get(index);
    }
}
