/*
 * Parses an education-history list into BeanEduExList and, only when resultcode is 1, hands it to
 * the EduExActivity that made the request; other codes are not passed on.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.mine.EduExActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanEduExList;

/**
 * 教育经历列表的回调
 */
public class EduListApiCallback extends BaseStringCallback {

    public EduListApiCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag) {
            return;
        }
        // The cast on success requires the request to have been started with an EduExActivity as
        // context.
        BeanEduExList list = JSON.parseObject(response, BeanEduExList.class);
        if (list.resultcode == 1) {
            ((EduExActivity) context).initInvestListData(list);
        }
    }
}
