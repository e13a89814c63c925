/*
 * Handles the reply to a delivery sent from OrgnizeDetailActivity. On resultcode 1 it marks the
 * activity's orgnize bean as delivered, stamps it with the device's current time, redraws, posts a
 * DeliverStatusEvent and calls postRefreshEvents.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.event.DeliverStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 把项目（myProject）投递给机构（orgzj）的结果：成功后按钮换成投递时间，通知列表刷新
 */
class DeliverCallback extends BaseStringCallback {

    private final OrgnizeDetailActivity activity;

    DeliverCallback(OrgnizeDetailActivity activity, Context context, String orgzj, BeanMyProject myProject) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        // Any other resultcode toasts a retry message and changes nothing.
        if (JSON.parseObject(response, BeanResult.class).resultcode != 1) {
            toast("操作失败，请稍后重试！");
            return;
        }
        toast("投递成功！");
        // deliverflag is a string here, so the value is "1" rather than the number 1.
        activity.orgnize.deliverflag = "1";
        activity.orgnize.objtime = String.valueOf(System.currentTimeMillis());
        activity.updateStatusView();
        // Code 0 is the delivered case; agree and refuse use 1, reply uses 2 and a confirmed
        // investor uses 3.
        EventBus.getDefault().post(new DeliverStatusEvent(0));
        activity.postRefreshEvents();
    }
}
