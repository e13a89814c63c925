/*
 * Hosts a signing page in a WebView and reacts to events posted on the event bus.
 * initViewsAndEvents reads the project key from the intent, loads the page and exposes a
 * JSPluginDefault object to page scripts as approot. Three subscribers each hop onto the UI
 * thread. signUp forwards a request to the server and hands the raw reply to a named page
 * function, downloadSignDoc shows a toast, and sign posts the project key and shows a dialog on
 * success.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.events.DownloadSignDocEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SignEvent;
import com.ralvatra.events.SignUpEventEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class SignProjectActivity extends BaseActivity {
    public static final String PROJECT_ZJ = "projectzj";
    /**
     * Project key taken from the PROJECT_ZJ intent extra. It is sent unchanged under the same key
     * in the sign request.
     */
    private String proZj;

    @InjectView(R.id.webView)
    AdvancedWebView webView;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    /**
     * Kept in a field so the dialog's own close button can dismiss it.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // An absent or empty extra calls finish(), which leaves proZj null. finish() does not stop
        // the setup below, so that setup still runs.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PROJECT_ZJ))) {
            proZj = getIntent().getExtras().getString(PROJECT_ZJ, "");
        } else {
            finish();
        }

        ctitle.setTitle("签约");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        webView.loadUrl("https://app.example/wxpem/signInit/signInit290.html");
        JSPluginDefault jsInterface = new JSPluginDefault(context);

        // Page scripts reach the plugin object under the name approot.
        webView.addJavascriptInterface(jsInterface, "approot");
        webView.setWebChromeClient(new WebChromeClient() {
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_project;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * Runs on the UI thread whatever thread posted the event. The event's parameters become a map
     * only when their string form is non-empty; otherwise a null map is passed. The event's
     * URLString is appended to the API base path to form the endpoint.
     */
    @Subscribe
    public void signUp(final SignUpEventEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PemLog.pLog("signUpEvent", "获取签约信息");
                Map map = null;
                if (!TextUtils.isEmpty(event.universalEvent.parameters.toString())) {
                    map = CommonUtils.parseJsonObject2Map(event.universalEvent.parameters.toString());
                }

                HttpUtils.check("http://app.example/api/" + event.universalEvent.URLString
                        , map
                        , new SignUpEventCallback(context, event.universalEvent)
                        , context);
            }
        });

    }

    @Subscribe
    public void downloadSignDoc(DownloadSignDocEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("下载签约流程说明");
            }
        });
    }

    @Subscribe
    public void sign(SignEvent event) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signProject();
            }
        });
    }

    /**
     * Posts the project key and shows a progress dialog; both callback paths close it unless the
     * activity is finishing.
     */
    private void signProject() {
        Map map = new HashMap();
        map.put(PROJECT_ZJ, proZj);
        HttpUtils.postJson("http://app.example/api/projectlib/applySign", map, new SignProjectCallback(context), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
    }


    public class SignProjectCallback extends BaseStringCallback {
        public SignProjectCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if(isFinishing()){
                return;
            }
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String s, int i) {
            super.onResponse(s, i);
            if(isFinishing()){
                return;
            }
            showRoundProcessDialogCancel();
            // The progress dialog is already closed here, so a malformed reply simply ends with
            // nothing shown.
            if (!CommonUtils.isNormalJsonString(s)) {
                return;
            }
            if(continueFlag){
                BeanResult result = JSON.parseObject(s, BeanResult.class);
                // Only resultcode 1 shows the confirmation dialog; any other code shows nothing
                // here.
                if (result.resultcode == 1) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(false)
                            .setTitle(R.string.dialog_title_string18)
                            .setNegativeButton("关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            }

        }

    }

    /**
     * Carries the originating event so the reply can be routed to the page function named by its
     * callBack.
     */
    class SignUpEventCallback extends BaseStringCallback {
        BeanUniversalEvent event;

        public SignUpEventCallback(Context context, BeanUniversalEvent event) {
            super(context);
            this.event = event;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int i) {
            super.onResponse(response, i);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if(continueFlag){
                // Logs the reply, then calls the page function named by callBack with it. Each %
                // is rewritten to %25 so the javascript: URL does not read it as a percent escape;
                // a reply containing 50% therefore reaches the page still reading 50%.
                PemLog.pLog("signUpEvent", "SignUpEventCallback--->>" + response);
                // pass the response as an escaped JS string literal
                webView.loadUrl("javascript:" + event.callBack + "(" + JSON.toJSONString(response).replace("%", "%25") + ")");
            }

        }

    }
}
