/*
 * Loads previously saved investor-auth data into InvestorAuthOneActivity, skipping the response
 * when that activity is finishing.
 */
package com.ralvatra.network.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.auth.InvestorAuthOneActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanInvestAuthInfo;

/**
 * 认证第一步：取服务器上已填写的认证资料
 */
public class InitAuthInfoCallback extends BaseStringCallback {

    public InitAuthInfoCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // There is no resultcode check: any response that passes continueFlag is parsed into
        // BeanInvestAuthInfo and given to the activity as is.
        if (!continueFlag || ((InvestorAuthOneActivity) context).isFinishing()) {
            return;
        }
        ((InvestorAuthOneActivity) context).initAuthInfo(JSON.parseObject(response, BeanInvestAuthInfo.class));
    }
}
