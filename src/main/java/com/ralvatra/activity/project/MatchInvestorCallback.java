/*
 * Handles the match-investor reply in OrgnizeDetailActivity. Only resultcode 1 counts as success,
 * and unlike the other detail callbacks it changes no field of orgnize and posts no
 * DeliverStatusEvent; it only calls postRefreshEvents.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 一键匹配机构的结果：成功后通知各列表刷新
 */
class MatchInvestorCallback extends BaseStringCallback {

    private final OrgnizeDetailActivity activity;

    MatchInvestorCallback(OrgnizeDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Bad JSON, a cleared continueFlag or a finishing activity returns without a toast.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        if (JSON.parseObject(response, BeanResult.class).resultcode != 1) {
            toast("操作失败，请稍后重试！");
            return;
        }
        toast("匹配成功！");
        activity.postRefreshEvents();
    }
}
