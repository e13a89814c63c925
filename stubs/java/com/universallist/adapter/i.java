/*
 * Stand-in for the universallist adapter library (com.universallist.adapter), written from this
 * app's calls: the list adapter under its short name, with getitem(position).
 */
package com.universallist.adapter;

import android.content.Context;

import java.util.List;

public abstract class i<T> extends ZTAdapter<T> {
    public i(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    public T getitem(int position) {
        return getItem(position);
    }
}
