/*
 * Stand-in for the universallist adapter library (com.universallist.adapter), written from this
 * app's calls: the list adapter that the app's own item adapters extend (same work as ZTAdapter).
 */
package com.universallist.adapter;

import android.content.Context;

import java.util.List;

public abstract class UniversalAdapter<T> extends ZTAdapter<T> {
    public UniversalAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }
}
