/*
 * Hides the soft keyboard on each touch-down on the view it is attached to.
 */
package com.ralvatra.activity.company;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点页面空白处收起键盘，触摸事件照常传下去
 */
class HideKeyboardTouchListener implements View.OnTouchListener {

    final PersonalInfoManagerActivity activity;

    HideKeyboardTouchListener(PersonalInfoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideInputMethod();
        }
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still run.
        return false;
    }
}
