/*
 * Parses an investment-case list into BeanInvestList and passes it to InvestCaseActivity only when
 * resultcode is 1.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.mine.InvestCaseActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanInvestList;

/**
 * 投资案例列表的回调
 */
public class JsonResponseCallback extends BaseStringCallback {

    public JsonResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag) {
            return;
        }
        BeanInvestList list = JSON.parseObject(response, BeanInvestList.class);
        // The cast requires the request to have been started with an InvestCaseActivity as
        // context.
        if (list.resultcode == 1) {
            ((InvestCaseActivity) context).initInvestListData(list);
        }
    }
}
