/*
 * Logs the raw response of a version-report request together with the type given at construction;
 * this class itself changes no state.
 */
package com.ralvatra.network;

import android.content.Context;

import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.utils.PemLog;

/**
 * 旧版主界面上报版本信息的回调，结果只记日志
 */
public class CompanyInfoCallback extends BaseStringCallback {

    public CompanyInfoCallback(Context context, int type) {
        super(context, type);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        PemLog.pLog("CompanyInfoCallback", "type " + type + ": " + response);
    }
}
