/*
 * Handles the undo-audit reply. Valid JSON from a live activity with continueFlag set is parsed as
 * a BeanResult. Resultcode 1 toasts success and calls reloadAll; any other code only toasts
 * failure and leaves the screen unchanged.
 */
package com.ralvatra.activity.company;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 撤销审核的结果：成功后重新加载项目、红点和四个列表
 */
class UndoAuditCallback extends BaseStringCallback {

    final ProjectManagerDetailActivity activity;

    UndoAuditCallback(ProjectManagerDetailActivity activity, Context context) {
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
            activity.toast("撤销审核成功！");
            activity.reloadAll();
        } else {
            activity.toast("撤销审核失败，请稍后重试！");
        }
    }
}
