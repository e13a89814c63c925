package com.ralvatra.view.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.view.NetworkImageHolderView;
import com.ralvatra.view.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * The ConvenientBanner library's carousel, taking ad pages whose holders are made without a view
 * (CBViewHolderCreator.createHolder()); each page is the holder's layout, filled by the holder.
 */
public class ConvenientBanner extends com.bigkoo.convenientbanner.ConvenientBanner<BeanAds> {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<BeanAds> datas) {
        final int layoutId = holderCreator.createHolder().getLayoutId();
        super.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new PageHolder(itemView, holderCreator.createHolder());
            }

            @Override
            public int getLayoutId() {
                return layoutId;
            }
        }, datas);
        return this;
    }

    private static class PageHolder extends Holder<BeanAds> {
        private final NetworkImageHolderView holderView;

        PageHolder(View itemView, NetworkImageHolderView holderView) {
            super(itemView);
            this.holderView = holderView;
            holderView.initView(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Done by the holder view once it is set, in the constructor.
        }

        @Override
        public void updateUI(BeanAds data) {
            holderView.updateUI(data);
        }
    }
}
