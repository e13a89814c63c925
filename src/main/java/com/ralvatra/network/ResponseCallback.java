/*
 * Parses a message-detail response into BeanMessageDetail and shows it in MessageDetailActivity
 * when resultcode is 1, skipping everything once that activity is finishing.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.MessageDetailActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMessageDetail;

/**
 * 消息详情的回调：显示在 MessageDetailActivity 上
 */
public class ResponseCallback extends BaseStringCallback {

    public ResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // The context must be a MessageDetailActivity, because this cast runs on every response
        // that passes continueFlag.
        if (!continueFlag || ((MessageDetailActivity) context).isFinishing()) {
            return;
        }
        BeanMessageDetail detail = JSON.parseObject(response, BeanMessageDetail.class);
        if (detail.resultcode == 1) {
            ((MessageDetailActivity) context).updateMessageDetail(detail);
        }
    }
}
