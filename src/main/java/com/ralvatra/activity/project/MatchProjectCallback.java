/*
 * Handles the confirm-investor reply for OrgnizeDetailActivity. On resultcode 1 it toasts, posts
 * DeliverStatusEvent(3) and calls postRefreshEvents, leaving the orgnize bean and the detail
 * buttons as they are.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.bean.BeanInvestorInfo;
import com.ralvatra.event.DeliverStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认投资人（项目 projectzj、投资人 investorInfo）的结果：成功后通知已签约列表等刷新
 */
class MatchProjectCallback extends BaseStringCallback {

    private final OrgnizeDetailActivity activity;

    MatchProjectCallback(OrgnizeDetailActivity activity, Context context, String projectzj, BeanInvestorInfo investorInfo) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        // Any other resultcode toasts a retry message and posts nothing, so the lists keep their
        // previous state.
        if (JSON.parseObject(response, BeanResult.class).resultcode != 1) {
            toast("操作失败，请稍后重试！");
            return;
        }
        toast("已确认投资人！");
        // Among the DeliverStatusEvent codes, 3 is the confirmed-investor case; 0 is delivered, 1
        // is agree or refuse and 2 is reply.
        EventBus.getDefault().post(new DeliverStatusEvent(3));
        activity.postRefreshEvents();
    }
}
