/*
 * Exposes methods that page JavaScript can call through the WebView bridge; each logs the call and
 * posts a matching event on the default EventBus, which subscribers elsewhere handle. Only
 * intenttoapp and signUpEvent take input: the first posts the raw string, and the second parses it
 * as JSON into BeanUniversalEvent before posting.
 */
package com.ralvatra.activity.project.mgmt;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.events.CreateProjectEvent;
import com.ralvatra.events.DownloadSignDocEvent;
import com.ralvatra.events.IntentToAppEvent;
import com.ralvatra.events.RightNowAuthEvent;
import com.ralvatra.events.SignEvent;
import com.ralvatra.events.SignUpEventEvent;
import com.ralvatra.utils.PemLog;

import org.greenrobot.eventbus.EventBus;

public class JSPluginDefault extends JsPluginForH5 {
    public JSPluginDefault() {
    }

    public JSPluginDefault(Context context) {
        super(context);
    }

    @JavascriptInterface
    public void intenttoapp(String content) {
        PemLog.pLog("JSPluginDefault", "融资咨询-内容" + content);
        EventBus.getDefault().post(new IntentToAppEvent(content));
    }
    @JavascriptInterface
    public void creatProject() {
        PemLog.pLog("JSPluginDefault", "创建项目");
        EventBus.getDefault().post(new CreateProjectEvent());
    }
    @JavascriptInterface
    public void signUpEvent(String jsonString) {
        PemLog.pLog("JSPluginDefault", "响应按钮" + jsonString);
        // fastjson throws on malformed JSON, in which case nothing is posted; missing fields are
        // simply left unset on the bean.
        BeanUniversalEvent event = JSON.parseObject(jsonString,BeanUniversalEvent.class);
        EventBus.getDefault().post(new SignUpEventEvent(event));
    }
    @JavascriptInterface
    public void downloadSignDoc() {
        PemLog.pLog("JSPluginDefault", "下载签约流程");
        EventBus.getDefault().post(new DownloadSignDocEvent());
    }
    @JavascriptInterface
    public void sign() {
        PemLog.pLog("JSPluginDefault", "签约");
        EventBus.getDefault().post(new SignEvent());
    }
    @JavascriptInterface
    public void rightNowAuth() {
        PemLog.pLog("JSPluginDefault", "立即认证");
        EventBus.getDefault().post(new RightNowAuthEvent());
    }
}
