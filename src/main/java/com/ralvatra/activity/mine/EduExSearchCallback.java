/*
 * Handles a removal reply. After the JSON, continueFlag and finishing checks, resultcode 1 toasts
 * success and calls loadData to fetch the list again. Any other code only toasts failure.
 */
package com.ralvatra.activity.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 按主键删除一行的结果：成功后重新加载列表
 */
class EduExSearchCallback extends BaseStringCallback {

    private final EduExActivity activity;

    EduExSearchCallback(EduExActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        if (JSON.parseObject(response, BeanResult.class).resultcode == 1) {
            toast("删除成功");
            activity.loadData();
        } else {
            toast("删除失败");
        }
    }
}
