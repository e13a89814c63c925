/*
 * Handles the invite-code check reply for InvitationCodeActivity. Result code 1 opens
 * SelectIdentityActivity and finishes the invite page, so back does not return to it. Any other
 * code shows an invalid-code toast and leaves the input in place for another try.
 */
package com.ralvatra.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanInviteCode;
import com.ralvatra.utils.CommonUtils;

/**
 * 邀请码校验结果：有效则去选择身份并关闭本页，无效则提示
 */
class InviteCodeCheckCallback extends BaseStringCallback {

    private final InvitationCodeActivity activity;

    InviteCodeCheckCallback(InvitationCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Replies that are not JSON, a cleared continueFlag or a finishing page end the callback
        // without any message.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        if (JSON.parseObject(response, BeanInviteCode.class).resultcode == 1) {
            activity.startActivity(SelectIdentityActivity.class);
            activity.finish();
        } else {
            toast("邀请码无效，请重新输入！");
        }
    }
}
