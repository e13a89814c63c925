/*
 * Shows one toast for the reply to a delivery started from SearchOrgnizeRecyclerAdapter: success
 * on resultcode 1, a retry message for any other code.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 从搜索页把项目投递给机构的结果提示
 */
class DeliverToProjectCallback extends BaseStringCallback {

    DeliverToProjectCallback(SearchOrgnizeRecyclerAdapter adapter, Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Malformed JSON or a cleared continueFlag ends without any toast.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            return;
        }
        toast(JSON.parseObject(response, BeanResult.class).resultcode == 1 ? "投递成功！" : "投递失败，请稍后重试！");
    }
}
