/*
 * Loads the profile and fills the personal-info screen. When showDialog is true, the constructor
 * opens a loading dialog at once, and both onError and onResponse close it. A reply is used only
 * if it is valid JSON, continueFlag is set and the activity is not finishing. It is then parsed
 * into BeanMyInfoMsg and shown as name, avatar, an auth-status icon and phone and email text.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyInfoMsg;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;

import okhttp3.Call;

/**
 * 个人资料：显示姓名、头像、认证状态和手机/邮箱绑定状态。showDialog 时请求期间显示等待框
 */
class PersonalInfoRequestCallback extends BaseStringCallback {

    private final PersonalInfoActivity activity;
    private final boolean showDialog;

    PersonalInfoRequestCallback(PersonalInfoActivity activity, Context context, boolean showDialog) {
        super(context);
        this.activity = activity;
        this.showDialog = showDialog;
        // The dialog opens as soon as the callback is built, before any reply can arrive. Building
        // the callback without sending its request would leave the dialog showing.
        if (showDialog) {
            activity.showRoundProcessDialog(R.string.custom_progress_dialog_tips_loading);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (showDialog) activity.showRoundProcessDialogCancel();
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // The dialog is closed before the validity checks, so an unusable or late reply still
        // dismisses it.
        if (showDialog) activity.showRoundProcessDialogCancel();
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        BeanMyInfoMsg info = JSON.parseObject(response, BeanMyInfoMsg.class);
        activity.name.setText(info.name);
        FrescoImageLoader.getInstance().dispalyInvestorImg(info.logo, activity.headImgIv, info.name);
        //认证操作状态：3 审核完成，4/5 被打回，其他为审核中或未提交
        if (info.applystatus == 3) {
            // Statuses 4 and 5 share one icon, and every value other than 3, 4 and 5 falls to the
            // applying icon.
            activity.authStatus.setImageResource(R.mipmap.label_pass);
        } else if (info.applystatus == 4 || info.applystatus == 5) {
            activity.authStatus.setImageResource(R.mipmap.icon_notpass);
        } else {
            activity.authStatus.setImageResource(R.mipmap.icon_applying);
        }
        // An empty or null tel or email shows 未绑定; otherwise the bound value itself is shown.
        activity.phoneBindStatusTv.setText(TextUtils.isEmpty(info.tel) ? "未绑定" : info.tel);
        activity.emailBindStatusTv.setText(TextUtils.isEmpty(info.email) ? "未绑定" : info.email);
    }
}
