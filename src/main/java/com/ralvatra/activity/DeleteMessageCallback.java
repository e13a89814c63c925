/*
 * Handles the reply to a message-delete request sent from MessageDetailActivity. Result code 1
 * posts a DeleteOneMessageEvent with the page's list position, shows a toast and closes the page.
 * Any other result code only shows a failure toast and leaves the page open.
 */
package com.ralvatra.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.DeleteOneMessageEvent;
import com.ralvatra.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除消息的结果：成功后通知消息列表去掉这一行（有 position 时），关闭详情页
 */
class DeleteMessageCallback extends BaseStringCallback {

    private final MessageDetailActivity activity;

    DeleteMessageCallback(MessageDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Replies that CommonUtils.isNormalJsonString rejects are dropped before parsing, as are
        // replies that arrive after continueFlag is cleared or while the page is finishing.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        if (JSON.parseObject(response, BeanResult.class).resultcode == 1) {
            // A negative position skips the event, so a detail page opened without a list row just
            // closes.
            if (activity.position >= 0) {
                EventBus.getDefault().post(new DeleteOneMessageEvent(activity.position));
            }
            toast("删除成功");
            activity.finish();
        } else {
            toast("删除失败");
        }
    }
}
