/*
 * Shows one of three portal web pages in a JavaScript-enabled web view, chosen by the intentType
 * extra, with a matching title. initViewsAndEvents stores the extra in intentType, prepares the
 * view and starts the load. The nested client then keeps links under the portal prefix inside the
 * view and sends other links to the browser. After a page other than an agreement finishes
 * loading, the client pushes the app version into it. Both steps read intentType, so it must be
 * set before any page finishes.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;

public class ServiceProtocolActivity extends BaseActivity {

    @InjectView(R.id.webView)
    AdvancedWebView webView;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    private String intentType;

    public static final String INTENT_TYPE = "intentType";

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initViewsAndEvents() {

        // This field is stored before the switch below, and onPageFinished switches on the same
        // field later.
        intentType = getIntent().getStringExtra(INTENT_TYPE);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Clearing cache and history means each opening fetches the page again and begins with an
        // empty back history.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes a JSPluginDefault to page scripts under the name approot; this only works
        // because JavaScript is enabled on the line above.
        webView.addJavascriptInterface(new JSPluginDefault(context), "approot");
        // For example, intentType "faagreement" loads the fa-agreement page under the agreement
        // title. Any value other than the two agreement keys falls to the about page.
        switch (intentType) {
            case "faagreement":
                ctitle.setTitle("用户协议");
                webView.loadUrl("http://portal.example/pemweb/fa-agreement");
                break;
            case "agreement":
                ctitle.setTitle("用户协议");
                webView.loadUrl("http://portal.example/pemweb/agreement");
                break;
            default:
                ctitle.setTitle("介绍");
                webView.loadUrl("http://portal.example/pemweb/aboutus");
                break;
        }
        // Installs the client that routes link clicks and sends the version to the page after it
        // loads.
        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true, so the web view never navigates by itself. URLs under the
            // portal prefix are loaded explicitly, and every other URL, including a null one, is
            // passed to openInBrowser.
            if (url != null && url.startsWith("http://portal.example/pemweb/")) {
                view.loadUrl(url);
                return true;
            }
            CommonUtils.openInBrowser(ServiceProtocolActivity.this, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Skips the script call when the activity is already closing.
            if (isFinishing()) return;
            // Both agreement keys break without running any script, so only the default page
            // receives the version.
            switch (intentType) {
                case "faagreement":
                case "agreement":
                    break;
                default:
                    String version = CommonUtils.getVersionName(context);
                    // Calls the page function getVerisonInfo with the version name as a quoted
                    // string, e.g. a version name X yields javascript:getVerisonInfo('X').
                    webView.loadUrl("javascript:getVerisonInfo('" + version + "')");
                    break;
            }
        }

    }

}
