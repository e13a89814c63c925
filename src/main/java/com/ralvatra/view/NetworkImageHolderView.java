package com.ralvatra.view;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.utils.FrescoImageLoader;

/**
 * One ad page of a banner: the ad's image loaded from the network.
 */
public class NetworkImageHolderView {

    private SimpleDraweeView sdv;

    /** Layout of one page. */
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    public void initView(View itemView) {
        sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv);
    }

    public void updateUI(BeanAds data) {
        FrescoImageLoader.getInstance().dispaly(data.uri, sdv);
    }
}
