/*
 * Receives CompanyFragment's project list response and passes the parsed BeanMyProjectList to
 * initInvestListData; on an error or a rejected response it only stops the pull-to-refresh
 * spinner.
 */
package com.ralvatra.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyProjectList;
import com.ralvatra.utils.CommonUtils;

import okhttp3.Call;

/**
 * 我的项目列表：交给页面显示（整表替换）
 */
class ProjectListCallback extends BaseStringCallback {

    private final CompanyFragment fragment;

    ProjectListCallback(CompanyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A detached fragment is skipped because its views may already be gone.
        if (fragment.getActivity() != null) {
            fragment.swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (fragment.getActivity() == null) return;
        // On this path the spinner is stopped here; on success this callback leaves the spinner
        // alone.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            fragment.swipe_refresh_layout.setRefreshing(false);
            return;
        }
        fragment.initInvestListData(JSON.parseObject(response, BeanMyProjectList.class));
    }
}
