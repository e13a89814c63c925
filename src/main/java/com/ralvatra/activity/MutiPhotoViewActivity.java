/*
 * Previews a list of images in a swipeable pager, opening at a chosen image and showing its
 * position in the title. initViewsAndEvents reads the list and starting index from the launching
 * Intent, attaches an ImagePageAdapter, jumps to that index and keeps the title in step as pages
 * change. The remaining overrides return fixed defaults or do nothing.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ImagePageAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import java.util.ArrayList;

/**
 * 多图片预览
 */
public class MutiPhotoViewActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @InjectView(R.id.current)
    TextView current;
    protected ImagePageAdapter mAdapter;
    protected ArrayList<BeanImgInfo> mImageItems;
    /**
     * Zero-based index of the visible image; it starts from the Intent and is then updated by the
     * page listener.
     */
    protected int mCurrentPosition = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_muti_photoview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void initViewsAndEvents() {
        // Falls back to the first image when the launcher omitted the position extra.
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        mImageItems = (ArrayList<BeanImgInfo>) getIntent().getSerializableExtra("extra_image_items");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ImagePageAdapter(this, mImageItems);
        mViewPager.setAdapter(mAdapter);
        // Jumps straight to the starting image without a scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);//设置当前item
        // Each page change stores the new index and rewrites the title with a one-based count;
        // moving to index 2 of 5 images formats 3 and 5.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                ctitle.setTitle(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
        // The listener is added after setCurrentItem, so it does not fire for the starting page;
        // this call sets the first title explicitly.
        ctitle.setTitle(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
