package com.ralvatra.view.convenientbanner.holder;

import com.ralvatra.view.NetworkImageHolderView;

/**
 * Makes the holder of each page of a com.ralvatra.view.convenientbanner.ConvenientBanner.
 */
public interface CBViewHolderCreator {
    NetworkImageHolderView createHolder();
}
