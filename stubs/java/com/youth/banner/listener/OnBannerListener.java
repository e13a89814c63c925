// Stand-in for youth banner 1.4 (com.youth.banner), written from this app's calls.
package com.youth.banner.listener;

/** Told the index (in the image list) of the page the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
