/*
 * Fills the header of MineFragment from a user-info response by writing straight into the
 * fragment's views and its inviteCode field. Both onError and onResponse stop the pull-to-refresh
 * spinner only when this request came from a refresh, and only while the fragment still has an
 * activity. The response is parsed twice: once into BeanMyInfoMsg for logo, name, company,
 * position and status, and once as a raw JSONObject to read validcode.
 */
package com.ralvatra.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyInfoMsg;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;

import okhttp3.Call;

/**
 * "我的"页头部：头像、姓名、公司职位、认证状态和邀请码（validcode，有才显示邀请码一行）。
 * refresh 为 true 时结束下拉刷新
 */
class UserInfoCallback extends BaseStringCallback {

    /**
     * Views and inviteCode are written directly on this fragment, so its views must already exist
     * when a response arrives.
     */
    private final MineFragment fragment;
    private final boolean refresh;

    UserInfoCallback(MineFragment fragment, Context context, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (refresh && fragment.getActivity() != null) {
            fragment.swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // A fragment with no activity is skipped before the spinner or any other view is touched.
        if (fragment.getActivity() == null) return;
        if (refresh) {
            fragment.swipe_refresh_layout.setRefreshing(false);
        }
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            return;
        }
        BeanMyInfoMsg info = JSON.parseObject(response, BeanMyInfoMsg.class);
        FrescoImageLoader.getInstance().dispalyInvestorImg(info.logo, fragment.headview, info.name);
        fragment.usernameTv.setText(info.name);
        // Company and position are joined by one space only when corpname is non-empty. For
        // example, corpname "A" and position "B" give "A B", an empty corpname gives just "B", and
        // both empty give an empty line.
        fragment.positionTv.setText((TextUtils.isEmpty(info.corpname) ? "" : info.corpname + " ")
                + (TextUtils.isEmpty(info.position) ? "" : info.position));
        //认证操作状态：3 审核完成，4/5 被打回，其他为审核中或未提交
        if (info.applystatus == 3) {
            fragment.authStatus.setImageResource(R.mipmap.label_pass);
        } else if (info.applystatus == 4 || info.applystatus == 5) {
            fragment.authStatus.setImageResource(R.mipmap.icon_notpass);
        } else {
            fragment.authStatus.setImageResource(R.mipmap.icon_applying);
        }
        // When the key is missing, getString yields null, and the next lines then hide the
        // invite-code row just as they do for an empty code.
        fragment.inviteCode = JSONObject.parseObject(response).getString("validcode");
        fragment.tv_invite_code.setText(fragment.inviteCode);
        fragment.inviteCodeLayout.setVisibility(TextUtils.isEmpty(fragment.inviteCode) ? View.GONE : View.VISIBLE);
    }
}
