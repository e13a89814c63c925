/*
 * Sends a long press on a SearchOrgnizeRecyclerAdapter row to the adapter's onItemClickListener,
 * with the holder's current layout position.
 */
package com.ralvatra.adapter;

import android.view.View;

/**
 * 长按一行与点击相同：交给列表的点击监听（打开机构详情）
 */
class ItemLongClickListener implements View.OnLongClickListener {

    private final SearchOrgnizeRecyclerAdapter adapter;
    private final SearchOrgnizeRecyclerAdapter.ViewHolder holder;

    ItemLongClickListener(SearchOrgnizeRecyclerAdapter adapter, SearchOrgnizeRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener it returns false and the long press stays unconsumed; otherwise it
        // returns true, so no ordinary click follows.
        if (adapter.onItemClickListener == null) {
            return false;
        }
        adapter.onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        return true;
    }
}
