package com.ralvatra.view.datepickerwheelview;

/**
 * 滚轮滚动的开始和结束。
 */
public interface OnWheelScrollListener {
    /** The user started to drag the wheel. */
    void onScrollingStarted(WheelView wheel);

    /** The wheel has come to rest on its current item. */
    void onScrollingFinished(WheelView wheel);
}
