/*
 * Overrides the bridge's go call to log the target and have the hosting activity open it, passing
 * this class so the new page uses this same plugin.
 */
package com.ralvatra.activity.project.mgmt;

import android.webkit.JavascriptInterface;

import com.ralvatra.BaseActivity;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.utils.PemLog;

public class JSPluginForProjectMgmtMain extends JsPluginForH5 {
    @Override
    @JavascriptInterface
    public void go(String urlToJump, String title) {
        // getContext() must return a BaseActivity, or the cast throws ClassCastException.
        PemLog.pLog("----JSPluginForProjectMgmtMain----",urlToJump+"----"+title);
        ((BaseActivity)getContext()).goURL(urlToJump,title,JSPluginForProjectMgmtMain.class);
    }
}
