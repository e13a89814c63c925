/*
 * Keeps the tabs in step with swipes: each page selection calls selectTab with the same index, so
 * tab order must match page order.
 */
package com.ralvatra.activity.company;

import android.support.v4.view.ViewPager;

/**
 * 滑动切页时同步标签的选中状态
 */
class ProManagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ProjectManagerDetailActivity activity;

    ProManagerPageChangeListener(ProjectManagerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
