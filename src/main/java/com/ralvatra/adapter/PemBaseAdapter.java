/*
 * Base ListView adapter that gets or reuses each row through ViewHolder.get with the single
 * layoutId, then passes the holder, item and position to the subclass's convert. The list is held
 * by reference, so a subclass that edits it must call notifyToRefresh itself. setData swaps the
 * reference and refreshes in one step.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.universallist.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每一项用 layoutId 布局，由子类在 convert 里填充。
 * 子类直接读写 list (和调用方传入的是同一个列表)，改完调用 notifyToRefresh。
 */
public abstract class PemBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    protected int layoutId;

    public PemBaseAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem never need a null check.
        this.list = list != null ? list : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /**
     * 换成新的数据并刷新，null 视为空列表。
     */
    public void setData(List<T> list) {
        this.list = list != null ? list : new ArrayList<T>();
        notifyToRefresh();
    }

    public void notifyToRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot rather than the item when the
        // data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
