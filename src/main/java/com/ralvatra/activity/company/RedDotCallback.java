/*
 * Sets every tab's red dot from one reply. KEYS lists the flag names in tab order, and the loop
 * shows dot i when its flag is above 0 and hides it otherwise.
 */
package com.ralvatra.activity.company;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.utils.CommonUtils;

/**
 * 四个标签的红点：返回里对应的标记大于 0 时显示（deliverflag、applyflag、intentflag、signflag，顺序同标签）
 */
class RedDotCallback extends BaseStringCallback {

    /**
     * An index in this array is the tab index passed to showRedDot and hideRedDot, so the order
     * must match the tabs.
     */
    static final String[] KEYS = {"deliverflag", "applyflag", "intentflag", "signflag"};

    final ProjectManagerDetailActivity activity;

    RedDotCallback(ProjectManagerDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        for (int i = 0; i < KEYS.length; i++) {
            // fastjson's getIntValue gives 0 for a missing key, so an absent flag hides its dot.
            // For example, {"applyflag":2} shows only dot 1.
            if (result.getIntValue(KEYS[i]) > 0) {
                activity.showRedDot(i);
            } else {
                activity.hideRedDot(i);
            }
        }
    }
}
