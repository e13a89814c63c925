/*
 * Turns the new-reminder counts from the server into badges on the main tab screen and into
 * EventBus events. When BeanNewRemind parses with resultcode 1, tab 2's badge comes from findcount
 * and the chat count from chatcount. Tab 4's badge is mycount plus one when the stored
 * check-version flag is set. It then posts show or hide events for the system message dot and the
 * inbox dot.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanNewRemind;
import com.ralvatra.events.reddot.HideInboxMessageRedDot;
import com.ralvatra.events.reddot.HideSystemMessageRedDot;
import com.ralvatra.events.reddot.ShowInboxMessageRedDot;
import com.ralvatra.events.reddot.ShowSystemMessageRedDot;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.SharedPreferencesUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewRemindDisplayRedDotCallback extends BaseStringCallback {

    public NewRemindDisplayRedDotCallback(Context context) {
        super(context);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call,e,id);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response)) return;

        if (!continueFlag)
            return;

        BeanNewRemind beanNewRemind = JSON.parseObject(response, BeanNewRemind.class);
        if (beanNewRemind.resultcode == 1) {
            // The stored version flag adds 1 to tab 4's badge. Example: mycount 3 with the flag
            // set shows 4; with the flag clear it shows 3.
            int request_version = SharedPreferencesUtils.getCheckVersionFlag(context) ? 1 : 0;
            //請求到新消息
            MainTabActivity activity = (MainTabActivity) context;

            activity.showRedDot(2, beanNewRemind.findcount);//发现
            activity.setShouJianXiangShuLiang(beanNewRemind.chatcount);//聊天

            int number = beanNewRemind.mycount + request_version;
            activity.showRedDot(4, number);//我

            // 公告红点、收件箱红点
            if (beanNewRemind.mycount > 0) {
                // The system message dot follows mycount alone, not the version flag, so tab 4 can
                // show a count while this dot is hidden.
                EventBus.getDefault().post(new ShowSystemMessageRedDot());
            } else {
                EventBus.getDefault().post(new HideSystemMessageRedDot());
            }

            if (beanNewRemind.deliverCount > 0) {
                EventBus.getDefault().post(new ShowInboxMessageRedDot(beanNewRemind.deliverCount, beanNewRemind.deliverDate));
            } else {
                // The hide event still carries deliverCount and deliverDate, and the count here is
                // zero or below.
                EventBus.getDefault().post(new HideInboxMessageRedDot(beanNewRemind.deliverCount, beanNewRemind.deliverDate));
            }

        }
    }
}
