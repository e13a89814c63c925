/*
 * Handles the reply to OrgnizeDetailActivity's agree request. On success it edits the activity's
 * orgnize bean in place, redraws through updateStatusView, posts a DeliverStatusEvent on the
 * default EventBus and calls postRefreshEvents.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.event.DeliverStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 同意机构查看申请的结果：成功后隐藏同意/拒绝，显示同意时间，通知列表刷新
 */
class AgreeCallback extends BaseStringCallback {

    private final OrgnizeDetailActivity activity;

    AgreeCallback(OrgnizeDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        // Any resultcode other than 1 toasts a retry message and leaves orgnize unchanged.
        if (JSON.parseObject(response, BeanResult.class).resultcode != 1) {
            toast("操作失败，请稍后重试！");
            return;
        }
        toast("已同意！");
        // Writing status 200 and the device's current time into orgnize lets updateStatusView show
        // the agreed state and time without another request.
        activity.orgnize.status = "200";
        activity.orgnize.objtime = String.valueOf(System.currentTimeMillis());
        activity.iv_agree.setVisibility(View.GONE);
        // Hiding both buttons stops a second agree or refuse from being sent for this request on
        // this screen.
        activity.iv_refuse.setVisibility(View.GONE);
        activity.updateStatusView();
        // Code 1 is shared with RefuseCallback, so subscribers refresh the same list whether the
        // request was agreed or refused.
        EventBus.getDefault().post(new DeliverStatusEvent(1));
        activity.postRefreshEvents();
    }
}
