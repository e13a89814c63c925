package com.ralvatra.view.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给已设置了 HeaderAndFooterRecyclerViewAdapter 的 RecyclerView 加头部。
 */
public class HeaderViewHelper {

    /**
     * Adds the header to the list's wrapper adapter. Throws if the list's adapter is not a
     * header/footer wrapper, since the header could not be shown.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("setHeaderView needs a HeaderAndFooterRecyclerViewAdapter on the RecyclerView");
        }
        ((HeaderAndFooterRecyclerViewAdapter) adapter).addHeaderView(view);
    }
}
