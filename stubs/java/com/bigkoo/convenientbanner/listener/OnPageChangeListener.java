// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), written from this app's calls.
package com.bigkoo.convenientbanner.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Gets the banner's RecyclerView scroll callbacks unchanged, and onPageSelected with the data
 * index of the page that comes to rest.
 */
public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
