/*
 * Reports the result of a delivery made from SearchOrgnizeRecyclerAdapter with a single toast;
 * unlike the detail-page version, it updates no views.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 向机构（zj）投递的结果提示
 */
class DeliverCallback extends BaseStringCallback {

    DeliverCallback(SearchOrgnizeRecyclerAdapter adapter, Context context, String zj) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Malformed JSON or a cleared continueFlag shows no toast at all.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            return;
        }
        toast(JSON.parseObject(response, BeanResult.class).resultcode == 1 ? "投递成功！" : "投递失败，请稍后重试！");
    }
}
