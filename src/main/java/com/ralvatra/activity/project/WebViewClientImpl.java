/*
 * Loads every requested URL into the same WebView and returns true to show the app handled it, so
 * no external browser is opened.
 */
package com.ralvatra.activity.project;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 机构详情页里的链接都在本页 WebView 里打开
 */
class WebViewClientImpl extends WebViewClient {

    WebViewClientImpl(OrgnizeDetailActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
