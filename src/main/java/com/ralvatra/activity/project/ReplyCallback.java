/*
 * Handles the reply to answering an interested organization from OrgnizeDetailActivity. On
 * resultcode 1 it flags orgnize as answered with the device's current time, redraws, posts a
 * DeliverStatusEvent and calls postRefreshEvents.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.event.DeliverStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 回复有意向机构（orgnizeId）的结果：成功后隐藏回复按钮、显示回复时间，通知列表刷新
 */
class ReplyCallback extends BaseStringCallback {

    private final OrgnizeDetailActivity activity;

    ReplyCallback(OrgnizeDetailActivity activity, Context context, String orgnizeId) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        // Any other resultcode toasts a retry message and leaves orgnize as it was.
        if (JSON.parseObject(response, BeanResult.class).resultcode != 1) {
            toast("操作失败，请稍后重试！");
            return;
        }
        toast("已回复！");
        // answerflag is an int, unlike the string deliverflag, so it takes the number 1.
        activity.orgnize.answerflag = 1;
        activity.orgnize.objtime = String.valueOf(System.currentTimeMillis());
        activity.updateStatusView();
        // Code 2 is the reply case among the DeliverStatusEvent codes.
        EventBus.getDefault().post(new DeliverStatusEvent(2));
        activity.postRefreshEvents();
    }
}
