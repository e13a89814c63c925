/*
 * Stores the signed-in user's role, apply status, logo, nickname, company and position in
 * SharedPreferences from a user-info response; it updates no views itself. Responses are dropped
 * once the fragment is no longer added, and a failed resultcode shows a toast only when showResult
 * is true.
 */
package com.ralvatra.network;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanUserInfo;
import com.ralvatra.utils.SharedPreferencesUtils;

/**
 * 旧版“我的”页取用户信息：保存角色、昵称、头像、公司、职位
 */
public class UserInfoCallback extends BaseStringCallback {

    private final Fragment fragment;
    private final boolean showResult;

    public UserInfoCallback(Fragment fragment, Activity activity, boolean showResult) {
        super(activity);
        this.fragment = fragment;
        this.showResult = showResult;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // isAdded stops a response that arrives after the fragment has left its activity from
        // writing anything.
        if (!continueFlag || !fragment.isAdded()) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("resultcode") != 1) {
            if (showResult) {
                toast("获取用户信息失败");
            }
            return;
        }
        BeanUserInfo userInfo = result.getObject("userinfo", BeanUserInfo.class);
        // A success response without a userinfo object leaves all stored values as they were.
        if (userInfo == null) {
            return;
        }
        SharedPreferencesUtils.setRole(context, userInfo.datatype);
        SharedPreferencesUtils.setRoleApplyStatus(context, userInfo.applystatus);
        SharedPreferencesUtils.setUserImage(context, userInfo.logo);
        SharedPreferencesUtils.setUserNickName(context, userInfo.nickname);
        SharedPreferencesUtils.setUserCompany(context, userInfo.corpname);
        SharedPreferencesUtils.setUserPosition(context, userInfo.position);
    }
}
