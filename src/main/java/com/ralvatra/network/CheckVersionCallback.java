/*
 * Handles the server's reply to a version check. After the base callback's own checks pass, it
 * parses the JSON into BeanVersionDesc and acts on the result code. An optional update saves a
 * non-forced flag and opens the download dialog with true as its last argument. A forced update
 * saves the forced flag and opens the dialog with false. An up-to-date reply shows a toast only
 * when the user started the check.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanVersionDesc;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.customdialog.DownloadApkDialogNew;

import okhttp3.Call;

public class CheckVersionCallback extends BaseStringCallback {

    /**
     * True when the check runs without user action; it suppresses the already-up-to-date toast.
     */
    private boolean isAutoCheck;

    public CheckVersionCallback(Context context, final boolean isAutoCheck) {
        super(context);
        this.isAutoCheck = isAutoCheck;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Bodies that are not JSON stop here. Next, continueFlag (an inherited field, read after
        // super.onResponse has run) ends handling when it is false.
        if (!CommonUtils.isNormalJsonString(response)) return;

        if (!continueFlag)
            return;

        PemLog.pLog("versionupdate", response);

        BeanVersionDesc beanVersionDesc = JSON.parseObject(response, BeanVersionDesc.class);

        // Codes not listed here fall through with no action, and so does -19.
        switch (beanVersionDesc.resultcode) {
            case 1://已經是最新版
                if (!isAutoCheck){
                    ToastUtil.toast(context, "当前已是最新版本！");
                }
                break;
            case -19:
                break;
            case 8://非強制升級
                // The force flag is saved before the dialog is created, so any later read of it
                // sees this reply's value.
                SharedPreferencesUtils.setVersionForceFlag(context, false);
                new DownloadApkDialogNew(context, beanVersionDesc, true);
                break;
            case 11://強制升級
                SharedPreferencesUtils.setVersionForceFlag(context, true);
                new DownloadApkDialogNew(context, beanVersionDesc, false);
                break;
        }
    }
}
