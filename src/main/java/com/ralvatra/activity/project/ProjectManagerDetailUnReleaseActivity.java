/*
 * Shows a project's detail page from an app asset in a WebView and drives a bottom action button
 * from project status events. initViewsAndEvents makes the status bar transparent, reads the
 * project extra, then sets up the WebView and the back control. initWebView builds an optional
 * JavaScript plugin from intent extras, loads the page and fades the toolbar in as the page
 * scrolls. Page requests arrive as ProjectDetailBaseEvent, are posted as JSON, and the reply is
 * passed back to a named JavaScript function. ProjectStatusEvent sets the button's label, look and
 * target, which opens EditProjectActivityv3 with the project key held in beanProject.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ProjectDetailBaseEvent;
import com.ralvatra.events.ProjectStatusEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.LazyWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class ProjectManagerDetailUnReleaseActivity extends BaseActivity {

    private static String TAG = ProjectManagerDetailUnReleaseActivity.class.getCanonicalName();

    @InjectView(R.id.webView)
    LazyWebView webView;
    /**
     * Every page is loaded by appending the __url__ extra to this asset prefix, and links that
     * start with it stay inside the WebView.
     */
    public static final String preffix = "file:///android_asset/";

    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.rl_ctitle)
    RelativeLayout rl_ctitle;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Set only when the intent carries a project extra; the edit buttons read its projectlibzj
     * when tapped.
     */
    private BeanProject beanProject;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_manager_detail_unrelease;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void initViewsAndEvents() {
        // On API 23 and later the translucent flag is set and then cleared again, the window draws
        // the bar background itself, and the colour is transparent, so the fullscreen-laid-out
        // page shows behind the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }


        // The extra is cast and stored only when present, so beanProject stays null for intents
        // without it.
        if (getIntent().getSerializableExtra("project") != null) {
            beanProject = (BeanProject) getIntent().getSerializableExtra("project");
        }

        initWebView();
        initEvent();
    }

    private void initEvent() {
        /**
         * 返回
         */
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Keeps asset pages inside the WebView, sends every other link to the external browser, and
     * shows a progress dialog while a page loads.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The base implementation forwards the request's URL to the String overload below, so
            // both entry points follow the same rule.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(preffix)) {
                view.loadUrl(url);
                return true;
            }
            CommonUtils.openInBrowser(ProjectManagerDetailUnReleaseActivity.this, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The isFinishing checks keep the dialog from being shown or cancelled while the
            // activity is closing.
            if (!isFinishing()) {
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Zoom is off, JavaScript is on for the page and its plugin, and the cache is bypassed on
        // each load.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MyWebViewClient());
        // The chrome client only stops passing progress updates on once the activity is finishing.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isFinishing()) return;
                super.onProgressChanged(view, newProgress);
            }
        });

        // Extras whose keys start with two underscores are control values: __url__ is the asset
        // path and __jspluginclass__ is a Class to instantiate as the JavaScript bridge.
        Bundle bundle = getIntent().getExtras();
        String url = null;
        Class pluginClass = null;
        JsPluginForH5 jspluginforh5 = null;
        if (bundle != null) {
            url = bundle.getString("__url__");
            pluginClass = (Class) bundle.get("__jspluginclass__");
        }
        try {
            // The plugin is built through its no-argument constructor. If that throws one of the
            // two caught reflection exceptions, the stack trace is printed and the page still
            // loads, but without a bridge.
            if (pluginClass != null) jspluginforh5 = (JsPluginForH5) pluginClass.newInstance();
            if (jspluginforh5 != null) jspluginforh5.setContext(context);
            Map<String, String> paramMap = new HashMap<>();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    // Every other extra becomes a string parameter for the plugin, and a null
                    // value turns into the text null through string concatenation. Example: extras
                    // id=7 and __url__=p.html give the map {id=7}.
                    if (!key.startsWith("__")) {
                        paramMap.put(key, bundle.get(key) + "");
                        PemLog.pLog("-----ProjectManagerDetailUnReleaseActivity-----", "获得参数；key=" + key + "; value=" + bundle.get(key));
                    }
                }
            }
            // The map is handed over only when it is non-empty and a plugin exists.
            if (paramMap.entrySet().size() > 0 && jspluginforh5 != null) {
                jspluginforh5.setParameterMap(paramMap);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (jspluginforh5 != null) {
            // Page JavaScript reaches the plugin as the global object approot.
            webView.addJavascriptInterface(jspluginforh5, "approot");//js回调
        }

        // With no __url__ extra, url is null and the loaded address ends in the literal text null.
        webView.loadUrl(preffix + url);
        webView.requestFocus();

        // The header image's pixel height, decoded once here, sets the scroll range over which the
        // toolbar fades in.
        final int height = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg).getHeight(); //头部背景高度
        webView.setOnScrollChangeListener(new LazyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the top the toolbar is fully transparent with no title. Within the fade
                // range, alpha grows linearly with t. Past it, the toolbar is opaque white and
                // shows the page title. Example: height 600, toolbar 100 and t 250 give scale 0.5
                // and alpha 127.
                if (t <= 0) {
                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tv_title.setText("");
                } else if (t <= height - toolbar.getHeight()) {
                    float scale = (float) t / (height - toolbar.getHeight());
                    float alpha = (255 * scale);
                    tv_title.setText("");
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    // A title containing .html, as a file address would, is hidden rather than
                    // shown.
                    if (webView.getTitle().contains(".html")) {
                        tv_title.setText("");
                    } else {
                        tv_title.setText(webView.getTitle());
                    }
                }
            }
        });
    }

    /**
     * 项目状态
     */
    @Subscribe
    public void projectStatus(final ProjectStatusEvent event) {
        // EventBus calls subscribers on the posting thread by default, so the view changes are
        // moved onto the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first switch sets the button from fstatus. 200 shows a disabled gray label.
                // 422 and 250 show a selector-styled button that opens the editor for beanProject
                // and finishes this screen. Any other value hides the bar.
                switch (event.fstatus) {
                    case "200":
                        tv_submit.setEnabled(false);
                        tv_submit.setText("审核中");
                        tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
                        ll_bottom.setVisibility(View.VISIBLE);
                        break;

                    case "422":
                        tv_submit.setText("重新编辑");
                        tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                intent.putExtra("projectzj", beanProject.projectlibzj);
                                startActivity(intent);
                                finish();
                            }
                        });
                        ll_bottom.setVisibility(View.VISIBLE);
                        break;

                    case "250":
                        tv_submit.setText("编辑补充");
                        tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                intent.putExtra("projectzj", beanProject.projectlibzj);
                                startActivity(intent);
                                finish();
                            }
                        });
                        ll_bottom.setVisibility(View.VISIBLE);
                        break;

                    default:
                        ll_bottom.setVisibility(View.GONE);
                        break;
                }

                // A null updatestate is turned into an empty string so the String switch below can
                // run and fall through to default.
                if (event.updatestate == null) event.updatestate = "";

                // The second switch overrides the first: updatestate 200 disables the button, and
                // 400 opens the editor with isUpdate set to yes. Its default repeats the fstatus
                // visibility, so the first switch's result stands. Example: fstatus 422 with
                // updatestate 200 ends as a visible, disabled gray label.
                switch (event.updatestate) {
                    case "200":

                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_submit.setEnabled(false);
                        tv_submit.setText("审核中");
                        tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
                        break;

                    case "400":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_submit.setText("重新编辑");
                        tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                intent.putExtra("projectzj", beanProject.projectlibzj);
                                intent.putExtra("isUpdate", "yes");
                                startActivity(intent);
                                finish();
                            }
                        });
                        break;

                    default:
                        switch (event.fstatus) {
                            case "200":
                            case "250":
                            case "422":
                                ll_bottom.setVisibility(View.VISIBLE);
                                break;

                            default:
                                ll_bottom.setVisibility(View.GONE);
                                break;
                        }
                }
            }
        });
    }

    /**
     * 项目详情接口
     */
    @Subscribe
    public void projectDetailUniversal(ProjectDetailBaseEvent event) {
        // The page's parameters are a JSON object string turned into a map. When they are empty,
        // map stays null and null is passed to postJson.
        Map map = null;
        if (!TextUtils.isEmpty(event.universalEvent.parameters)) {
            map = CommonUtils.parseJsonObject2Map(event.universalEvent.parameters);
        }
        // The endpoint path comes from the page event's URLString, appended to a fixed base
        // address.
        String url = "http://service.example/api/" + event.universalEvent.URLString;
        // The callback keeps the page event so the reply can be routed to the JavaScript function
        // it names.
        HttpUtils.postJson(url, map, new ProjectDetailBaseCallback(context, event.universalEvent), context);
    }

    /**
     * Feeds a JSON reply back to the WebView by calling the JavaScript function named in the page
     * event.
     */
    public class ProjectDetailBaseCallback extends BaseStringCallback {

        BeanUniversalEvent event;

        ProjectDetailBaseCallback(Context context, BeanUniversalEvent event) {
            super(context);
            this.event = event;
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The reply is dropped when the activity is finishing, when CommonUtils does not
            // accept it as JSON, or when the inherited continueFlag is false after
            // super.onResponse has run.
            if (isFinishing()) return;
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) {
                return;
            }

            // With no callback name nothing is sent to the page. Otherwise backslashes are doubled
            // first, so the backslashes added for quotes and line separators are not doubled
            // again. Percent signs become %25 because loadUrl percent-decodes javascript: URLs.
            // Example: a reply containing it's is passed as it\'s and arrives in the page as it's.
            if (!TextUtils.isEmpty(event.callBack)) {
                // escape the response so it stays inside the single-quoted JS string
                String escaped = response.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
                        .replace("%", "%25");
                webView.loadUrl("javascript:" + event.callBack + "('" + escaped + "')");
            }
        }
    }
}
