/*
 * Parses a work-history list into BeanWorkExList and hands it to WorkExActivity's
 * initInvestListData only when resultcode is 1.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.mine.WorkExActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanWorkExList;

/**
 * 工作经历列表的回调
 */
public class WorkExListCallback extends BaseStringCallback {

    public WorkExListCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag) {
            return;
        }
        BeanWorkExList list = JSON.parseObject(response, BeanWorkExList.class);
        // The cast requires the request to have been started from a WorkExActivity.
        if (list.resultcode == 1) {
            ((WorkExActivity) context).initInvestListData(list);
        }
    }
}
