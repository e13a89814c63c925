// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), written from this app's calls.
package com.bigkoo.convenientbanner.listener;

/** Told the index (in the data list) of the page the user tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
