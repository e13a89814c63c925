/*
 * Runs once after the failure-reason text view has been laid out, and makes the text clickable
 * only when its last line is ellipsized.
 */
package com.ralvatra.activity.auth;

import android.text.Layout;
import android.view.ViewTreeObserver;

/**
 * 失败原因排好版后检查一次：被省略（显示不全）时才让它可以点开看全文
 */
class MemoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final InvestorAuthFailureTipsActivity activity;

    MemoLayoutListener(InvestorAuthFailureTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // getLayout is null until the first layout pass, so the listener waits for a later
        // callback. reasonShown stops repeat work if more callbacks arrive before removal takes
        // effect.
        Layout layout = activity.tv_memo.getLayout();
        if (layout == null || activity.reasonShown) {
            return;
        }
        activity.reasonShown = true;
        activity.tv_memo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // For example, a memo cut off at its last visible line reports a nonzero ellipsis count
        // there and gets the click handler; a memo that fits reports 0.
        if (layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            activity.bindMemoClick();
        }
    }
}
