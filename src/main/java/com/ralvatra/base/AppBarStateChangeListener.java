/*
 * Maps each AppBarLayout offset to EXPANDED, COLLAPSED or IDLE. It calls onStateChanged only when
 * the state differs from the last one seen.
 */
package com.ralvatra.base;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态变化的监听，状态变了才回调
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Because the state starts as IDLE, a first partial offset reports nothing, while a first
     * offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Zero is tested first, so a bar with a scroll range of 0 reads as EXPANDED.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
