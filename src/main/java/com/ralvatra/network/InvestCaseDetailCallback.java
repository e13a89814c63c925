/*
 * Receives an investment case detail reply and hands the parsed BeanInvestCaseDetail to the screen
 * that asked for it. The type passed to the base constructor picks the target: TYPE_DETAIL sends
 * it to the detail activity, and any other value sends it to the add/edit activity.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.mine.InvestCaseAddActivity;
import com.ralvatra.activity.mine.InvestCaseDetailActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanInvestCaseDetail;
import com.ralvatra.utils.CommonUtils;

import okhttp3.Call;

public class InvestCaseDetailCallback extends BaseStringCallback {

    public static int TYPE_DETAIL = 0;// 查看
    public static int TYPE_EDIT = 1;// 编辑

    public InvestCaseDetailCallback(Context context, int type) {
        super(context,type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response)) return;

        if (!continueFlag)
            return;

        BeanInvestCaseDetail beanInvestCaseDetail = JSON.parseObject(response, BeanInvestCaseDetail.class);
        // Only resultcode 1 reaches a screen; any other code is dropped silently.
        if (beanInvestCaseDetail.resultcode == 1) {

            // The context must be the activity that matches the type, or the cast throws
            // ClassCastException.
            if (type == TYPE_DETAIL) {//查看
                ((InvestCaseDetailActivity)context).initDetail(beanInvestCaseDetail);
            } else {
                ((InvestCaseAddActivity)context).initDetail(beanInvestCaseDetail);
            }
        }


    }
}
