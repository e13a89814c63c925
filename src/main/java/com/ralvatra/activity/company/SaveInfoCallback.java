/*
 * Reports the save result. Once the reply passes the JSON, continueFlag and finishing checks,
 * resultcode 1 shows a success toast and closes the page. Any other code shows a retry message and
 * leaves the page open with the input intact.
 */
package com.ralvatra.activity.company;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 保存个人信息的结果：成功后关闭页面
 */
class SaveInfoCallback extends BaseStringCallback {

    final PersonalInfoManagerActivity activity;

    SaveInfoCallback(PersonalInfoManagerActivity activity, View rootView) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        if (JSON.parseObject(response, BeanResult.class).resultcode == 1) {
            activity.toast("保存成功！");
            activity.finish();
        } else {
            activity.toast("保存失败，请稍后重试！");
        }
    }
}
