/*
 * Stand-in for the universallist adapter library (com.universallist.adapter), written from this
 * app's calls: a list adapter over List<T> that inflates the given item layout and lets the
 * subclass fill it in convert.
 */
package com.universallist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ZTAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public ZTAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mItemLayoutId = itemLayoutId;
    }

    /** Shows the given list (kept by reference) and refreshes. */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
