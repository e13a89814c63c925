/*
 * Turns off InvestCaseActivity's swipe_refresh_layout while a row is swiped and turns it back on
 * when the swipe ends, so the two callbacks must come in pairs or pull-to-refresh stays disabled.
 */
package com.ralvatra.activity.mine;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 侧滑一行时先停用下拉刷新，免得横滑被刷新手势抢走
 */
class SwipeListener implements SwipeMenuListView.OnSwipeListener {

    private final InvestCaseActivity activity;

    SwipeListener(InvestCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        activity.swipe_refresh_layout.setEnabled(false);
    }

    @Override
    public void onSwipeEnd(int position) {
        activity.swipe_refresh_layout.setEnabled(true);
    }
}
