// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), written from this app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the page holders: getLayoutId is inflated for each page and handed to createHolder. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
