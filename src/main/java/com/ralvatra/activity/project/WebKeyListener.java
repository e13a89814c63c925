/*
 * Lets the back key walk OrgnizeDetailActivity's webView history before the page itself handles
 * back.
 */
package com.ralvatra.activity.project;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键先在 WebView 里后退，退到头才交给页面
 */
class WebKeyListener implements View.OnKeyListener {

    private final OrgnizeDetailActivity activity;

    WebKeyListener(OrgnizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press steps back a single page; the matching
        // ACTION_UP falls through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        return false;
    }
}
