package com.ralvatra.view.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;

/**
 * Header/footer wrapper for the lists whose header is set with HeaderViewHelper.
 */
public class HeaderAndFooterAdapter extends HeaderAndFooterRecyclerViewAdapter {

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
