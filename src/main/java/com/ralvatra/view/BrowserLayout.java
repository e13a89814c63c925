/*
 * A vertical layout that stacks three parts: a thin progress bar, an `AdvancedWebView` that takes
 * all remaining height, and a bar of back, forward, refresh and open-externally buttons. `init`
 * configures the web view with JavaScript, DOM storage, no cache, cookies including third-party
 * ones, and mixed content. It also wires three handlers: the chrome client drives the progress bar
 * and passes page titles to the title listener, the view client records each finished URL in
 * `mLoadUrl`, and downloads are handed to an external app. `mLoadUrl` is the shared state that the
 * refresh and open buttons read. A title listener must be set before any page reports a title,
 * because `onReceivedTitle` calls it without a null check.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralvatra.R;
import com.ralvatra.utils.StringUtils;

public class BrowserLayout extends LinearLayout {
    private Context mContext = null;
    private AdvancedWebView mWebView = null;
    private View mBrowserControllerView = null;
    private ProgressBar mProgressBar = null;
    /**
     * URL of the last page that finished loading, not the last one requested; null until the first
     * `onPageFinished`.
     */
    private String mLoadUrl;
    /**
     * Receives every page title; set through `setTitleChangerListener`.
     */
    private OnTitleChangerListener titleChangerListener;

    /**
     * Returns the last finished URL, so during a load it still holds the previous page.
     */
    public String getmLoadUrl() {
        return mLoadUrl;
    }


    public BrowserLayout(Context context) {
        super(context);
        init(context);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
    @SuppressWarnings("deprecation")
    private void init(Context context) {
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);

        // Inflated without a parent, so the layout size is given explicitly when it is added
        // below.
        mProgressBar = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_horizontal, null);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        // `COMPLEX_UNIT_PX` returns the value unchanged, so the bar is 5 raw pixels tall at any
        // screen density.
        this.addView(mProgressBar,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5,
                        getResources().getDisplayMetrics()));

        mWebView = new AdvancedWebView(mContext);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // webview是否支持localStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setGeolocationEnabled(false);
        mWebView.setMixedContentAllowed(true);
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);

        // Height 0 with weight 1 makes the web view fill whatever height the progress bar and
        // controller leave.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1);
        this.addView(mWebView, params);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar hides. Any lower value shows it again and updates it, so a new
                // load after completion makes it reappear.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null or empty title is passed on as "", so the listener always gets a non-null
                // string.
                if (!TextUtils.isEmpty(title)) {
                    titleChangerListener.setTitle(title);
                } else {
                    titleChangerListener.setTitle("");
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The only place `mLoadUrl` changes; redirects leave the final URL here.
                mLoadUrl = url;
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only the URL is passed on; the user agent, disposition, MIME type and length are
                // ignored.
                downloadByBrowser(url);
            }
        });

        // browser controller
        mBrowserControllerView = LayoutInflater.from(mContext).inflate(
                R.layout.browser_controller, null);
        // The four buttons come from the separately inflated controller layout, not from the web
        // view.
        ImageButton browser_controller_back = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_back);
        ImageButton browser_controller_forward = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_forward);
        ImageButton browser_controller_go = (ImageButton) mBrowserControllerView
                .findViewById(R.id.browser_controller_go);
        ImageButton browser_controller_refresh = (ImageButton) mBrowserControllerView
                .findViewById(R.id.browser_controller_refresh);

        browser_controller_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canGoBack()) {
                    goBack();
                }
            }
        });

        browser_controller_forward.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canGoForward()) {
                    goForward();
                }
            }
        });

        browser_controller_refresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loads the last finished URL again instead of calling `reload`, so a page that
                // never finished is not retried.
                loadUrl(mLoadUrl);
            }
        });

        browser_controller_go.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the current page in another app only once some page has finished loading.
                if (!StringUtils.isEmpty(mLoadUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mLoadUrl));
                    mContext.startActivity(intent);
                }
            }
        });
        // Added last, so the controller sits below the web view.
        addView(mBrowserControllerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A VIEW intent in the browsable category hands the URL to whichever app handles it. If none
     * is installed, `startActivity` throws `ActivityNotFoundException`, which is not caught here.
     */
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * Does not update `mLoadUrl`; that happens only when the page finishes.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * `mWebView` is assigned in `init`, so after construction these null checks always pass.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public boolean canGoForward() {
        return mWebView != null && mWebView.canGoForward();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();// 返回前一个页面
        }
    }

    public void goForward() {
        if (mWebView != null) {
            mWebView.goForward();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void hideBrowserController() {
        mBrowserControllerView.setVisibility(View.GONE);
    }

    public void showBrowserController() {
        mBrowserControllerView.setVisibility(View.VISIBLE);
    }

    /**
     * Callback for page titles coming from the chrome client.
     */
    public interface OnTitleChangerListener {
        void setTitle(String title);
    }

    public void setTitleChangerListener(OnTitleChangerListener titleChangerListener) {
        this.titleChangerListener = titleChangerListener;
    }
}
