/*
 * Callback that a list row fires with the clicked view and that row's position.
 */
package com.ralvatra.adapter;

import android.view.View;

/**
 * 列表行的点击回调 (机构搜索列表使用)。
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
