/*
 * Reports the result of an action on a listed project. After the usual JSON, continueFlag and
 * finishing checks, resultcode 1 toasts success and calls the activity's onRefresh. Any other code
 * toasts a retry message.
 */
package com.ralvatra.activity.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 对列表里的项目发起投资意向的结果：成功后刷新列表
 */
class InvestCallback extends BaseStringCallback {

    private final MyLikeProjectActivity activity;

    InvestCallback(MyLikeProjectActivity activity, Context context) {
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
            toast("操作成功");
            activity.onRefresh();
        } else {
            toast("操作失败，请稍后重试");
        }
    }
}
