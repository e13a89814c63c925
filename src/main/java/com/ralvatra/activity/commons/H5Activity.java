/*
 * Shows a local asset HTML page in a web view and connects its scripts to native code.
 * initViewsAndEvents configures the web view, creates the script plugin whose class arrives in the
 * launch intent, copies the plain extras into the plugin's parameter map, exposes the plugin to
 * page scripts and loads the page. Plugin calls post event-bus events, and the @Subscribe handlers
 * here respond to them. They open the upload screen, pass a picked file path back into the page,
 * show a download popup, or forward an upload result to a page callback. Links that leave the
 * asset folder are handed to outside apps.
 */
package com.ralvatra.activity.commons;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.UploadBPActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.DownloadBpEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectFileClickEvent;
import com.ralvatra.events.SelectFileEvent;
import com.ralvatra.events.UploadFileFailureEvent;
import com.ralvatra.events.UploadFileSuccessEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.custompopupwindow.DownloadBpWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class H5Activity extends BaseActivity implements AdvancedWebView.Listener {
    private static String TAG = H5Activity.class.getName();


    @InjectView(R.id.webView)
    AdvancedWebView webView;
    @InjectView(R.id.btn_back)
    ImageView btn_back;

    public static final String preffix = "file:///android_asset/";

    private static final int REQUEST_CODE = 6384;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_initinsert;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initViewsAndEvents() {
        // The back button only closes this screen; it does not step back through web view history.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 去掉缩放
        WebSettings webSettings = webView.getSettings();
        // Zoom is switched off and JavaScript is switched on because the page reaches native code
        // through the plugin. LOAD_NO_CACHE makes every load skip the web cache.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Both branches reach into web view internals by reflection to register http and https as
        // local schemes; they differ only in the internal field and method layout they expect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            enableCrossdomain41();
        } else {
            enableCrossdomain();
        }

        webView.setWebViewClient(new MyWebViewClient());
        // Downloads are not handled in-app; the listener passes them to an outside app.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // 这行是使webView支持选择文件上传
        webView.setUploadableFileTypes("file/*");


        // The launch intent must carry extras with "__url__" (a path under the asset folder) and
        // "__jspluginclass__" (a JsPluginForH5 subclass). Keys starting with "__" are reserved for
        // these two and are not passed on to the page.
        Bundle extras = getIntent().getExtras();

        String url = extras.getString("__url__");
        Class jspluginclas = (Class) extras.get("__jspluginclass__");

        //为webview设置js函数
        JsPluginForH5 jsPlugin = null;
        try {
            // newInstance needs a public no-argument constructor; if it throws
            // InstantiationException or IllegalAccessException, jsPlugin stays null and the page
            // loads without a script bridge.
            jsPlugin = (JsPluginForH5) jspluginclas.newInstance();
            jsPlugin.setContext(context);
            Map<String, String> paramMap = new HashMap<String, String>();
            // For example, extras {"__url__": "a.html", "id": "7"} give paramMap {"id": "7"}.
            // Bundle.getString yields null for a value that is not a String, so such keys map to
            // null.
            for (String key : extras.keySet()) {
                if (!key.startsWith("__")) {
                    paramMap.put(key, extras.getString(key));
                    PemLog.pLog("-----H5Activity-----", "获得参数；key=" + key + "; value=" + extras.getString(key));
                }

            }
            // The map is only handed over when it has entries; otherwise the plugin keeps its own
            // empty default map.
            if (paramMap.entrySet().size() > 0) {
                jsPlugin.setParameterMap(paramMap);
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (jsPlugin != null) {
            // Page scripts reach the plugin under this name, for example
            // approot.getParameter("id").
            webView.addJavascriptInterface(jsPlugin, "approot");
        }
        webView.loadUrl(preffix + url);
        webView.requestFocus();

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * File picking goes to the upload screen rather than the system chooser.
     */
    public void showChooser() {
        startActivity(UploadBPActivity.class);
    }


    // 再定义两个参数接收上传结果
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Hold the web view's file-chooser callbacks until a picker result comes back; the Uri[] form
     * is for the newer callback signature.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public static final int FILECHOOSER_RESULTCODE = 1110;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 1111;

    // 打开文件选择器
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Keeps the callback and tags the picker with FILECHOOSER_RESULTCODE so that the returned
        // result can be matched to it.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("file/*");
        startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    // 打开文件选择器，结果以 Uri[] 返回
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("file/*");
        // Builds the chooser wrapper by hand with EXTRA_INTENT and EXTRA_TITLE, which amounts to
        // what Intent.createChooser does in the method above.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        startActivityForResult(chooserIntent,
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    /**
     * Posted by the plugin's selectFileByAndroid when the page asks to pick a file.
     */
    @Subscribe
    public void selectFileEvent(SelectFileEvent selectFileEvent) {
        showChooser();
    }

    /**
     * This handler shares its name with the one above; the event bus dispatches by parameter type,
     * so each handler receives only its own event. The path is stored in the static
     * JsPluginForH5.selectFile so that getSelectFile and uploadFile can read it later, and the
     * page's showPicture function is called with the path.
     */
    @Subscribe
    public void selectFileEvent(SelectFileClickEvent selectFileClickEvent) {
        JsPluginForH5.selectFile = selectFileClickEvent.selectedFile.getAbsolutePath();
        webView.loadUrl("javascript:showPicture('" + selectFileClickEvent.selectedFile.getAbsolutePath() + "')");
    }

    /**
     * The event is posted from a plugin method on the script thread, so the popup is built on the
     * UI thread. Any exception is swallowed, and the popup then simply does not appear.
     */
    @Subscribe
    public void downloadBp(final DownloadBpEvent downloadBpEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadBpWindow downloadBpWindow = new DownloadBpWindow(context, downloadBpEvent.zj,downloadBpEvent.filename, downloadBpEvent.name);
                    downloadBpWindow.showAtLocation(webView);
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 把所有协议全部本地化
     */
    public void enableCrossdomain41() {
        // Walks webView.mProvider, then its mWebViewCore and mNativeClass, and calls
        // nativeRegisterURLSchemeAsLocal(int, String) for "http" and "https". getDeclaredField
        // searches only the exact runtime class and not its superclasses. A missing field or
        // method, or a failing call, lands in the catch, which logs the error and leaves the web
        // view as it was.
        try {
            Field field_mProvider = webView.getClass().getDeclaredField(
                    "mProvider");
            field_mProvider.setAccessible(true);
            Object webviewclassic = field_mProvider.get(webView);

            Field field_mWebViewCore = webviewclassic.getClass().getDeclaredField(
                    "mWebViewCore");
            field_mWebViewCore.setAccessible(true);
            Object mWebViewCore = field_mWebViewCore.get(webviewclassic);

            Field field_mNativeClass = webviewclassic.getClass().getDeclaredField(
                    "mNativeClass");
            field_mNativeClass.setAccessible(true);
            Object mNativeClass = field_mNativeClass.get(webviewclassic);

            Method method_nativeRegisterURLSchemeAsLocal = mWebViewCore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", int.class, String.class);
            method_nativeRegisterURLSchemeAsLocal.setAccessible(true);

            method_nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, mNativeClass, "http");
            method_nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, mNativeClass, "https");
        } catch (Exception e) {
            Log.d("crossdomain--1-", "enablecrossdomain error");
            e.printStackTrace();
        }
    }

    /**
     * 把所有协议全部本地化
     */
    public void enableCrossdomain() {
        try {
            // Older layout: mWebViewCore sits directly on the web view, and the native method
            // takes only the scheme string.
            Field field_mWebViewCore = webView.getClass().getDeclaredField(
                    "mWebViewCore");
            field_mWebViewCore.setAccessible(true);
            Object mWebViewCore = field_mWebViewCore.get(webView);

            Method method_nativeRegisterURLSchemeAsLocal = mWebViewCore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", new Class[]{String.class});
            method_nativeRegisterURLSchemeAsLocal.setAccessible(true);

            method_nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, "http");
            method_nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, "https");
        } catch (Exception e) {
            Log.d("crossdomain--2-", "enablecrossdomain error");
            e.printStackTrace();
        }
    }

    /*+++++++++++++回调函数+++++++++++++*/
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Subscribe
    public void uploadFileFailure(UploadFileFailureEvent uploadFileFailureEvent) {
        // Dismisses the progress dialog that JsPluginForH5.uploadFile opened when the upload
        // began.
        JsPluginForH5.showRoundProcessDialogCancel();

    }

    @Subscribe
    public void uploadFileSuccess(UploadFileSuccessEvent uploadFileSuccessEvent) {
        JsPluginForH5.showRoundProcessDialogCancel();
        String response = uploadFileSuccessEvent.response;
        // The response text is inserted as the raw argument to uploadFilecallback, so it must
        // already be a valid script expression such as JSON. "%" is doubled as "%25" so that a
        // literal percent survives if the javascript: URL is percent-decoded: "50%" becomes
        // "50%25" and decodes back to "50%".
        webView.loadUrl("javascript:uploadFilecallback(" + response.replace("%", "%25") + ")");
    }

    /*+++++++++++++回调函数+++++++++++++*/

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts into the base activity's event-bus binding, which the @Subscribe
        // handlers here rely on.
        return true;
    }

    /**
     * Keeps in-app asset pages inside the web view and sends everything else to outside apps.
     * shouldOverrideUrlLoading returns true in every case, so the web view never navigates on its
     * own.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (isAssetUrl(url)) {
                view.loadUrl(url);
                return true;
            }
            if (url != null) {
                try {
                    // Non-asset links, such as https or tel, open in whatever app handles them; if
                    // none exists, the link is logged and nothing else happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "no activity for url=" + url);
                }
            }
            return true;
        }

        private boolean isAssetUrl(String url) {
            if (url == null || !url.startsWith(preffix)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            return "file".equalsIgnoreCase(uri.getScheme())
                    && !uri.getPathSegments().contains("..");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This is the activity's own progress dialog, separate from the static dialog in
            // JsPluginForH5. It opens on every page start, including redirects.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dismissal is skipped while the activity is finishing, since by then the window
            // may already be gone.
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Logs each request URL and returns the default response, so no request is actually
            // replaced.
            PemLog.pLog("--shouldInterceptRequest1---", "----" + request.getUrl());
            if (request.getUrl().getScheme().toLowerCase().startsWith("http:") ||
                    request.getUrl().getScheme().toLowerCase().startsWith("https")) {

            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // WebViewClient's default request-object overload forwards to this string overload.
            // The version check therefore stops each http(s) URL from being logged twice on
            // Lollipop and newer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    PemLog.pLog("--shouldInterceptRequest2---", "----" + url);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {

            Log.d("tag", "url=" + url);
            Log.d("tag", "userAgent=" + userAgent);
            Log.d("tag", "contentDisposition=" + contentDisposition);
            Log.d("tag", "mimetype=" + mimetype);
            Log.d("tag", "contentLength=" + contentLength);
            // Passes the download URL to an outside app through ACTION_VIEW instead of saving the
            // file here.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }

    }

    /**
     * 网络重新连接触发的事件
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * 网络连接后断开触发的事件
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 显示加载中状态
     *
     * @return 返回需要显示加载状态的目标View
     */
    @Override
    protected View getLoadingTargetView() {
        // With no target view, the base activity has no view to show a loading state on.
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        // The status bar is left opaque on this screen.
        return false;
    }
}
