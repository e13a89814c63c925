/*
 * Handles the personal-info reply after the base class has seen it. The handler stops unless the
 * text is valid JSON, continueFlag is set and the activity is not finishing. It then requires
 * resultcode 1, reads fields from the nested data object if one exists, otherwise from the top
 * level, and copies them into six input fields.
 */
package com.ralvatra.activity.company;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.utils.CommonUtils;

/**
 * 加载个人信息，填入六个输入框（返回里没有的项保持原样）
 */
class LoadInfoCallback extends BaseStringCallback {

    final PersonalInfoManagerActivity activity;

    LoadInfoCallback(PersonalInfoManagerActivity activity, View rootView) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        JSONObject info = JSON.parseObject(response);
        if (info.getIntValue("resultcode") != 1) {
            return;
        }
        // Falling back to the root object lets both a wrapped {"data":{...}} reply and a flat
        // reply fill the fields.
        if (info.getJSONObject("data") != null) {
            info = info.getJSONObject("data");
        }
        fill(activity.layout_name.getValueText(), info.getString("name"));
        fill(activity.layout_position.getValueText(), info.getString("position"));
        fill(activity.layout_tel.getValueText(), info.getString("tel"));
        fill(activity.layout_weixinid.getValueText(), info.getString("weixinid"));
        fill(activity.layout_corpname.getValueText(), info.getString("corpname"));
        fill(activity.layout_address.getValueText(), info.getString("address"));
    }

    /**
     * A null value leaves the field's current text unchanged, so a reply missing a key does not
     * clear what is shown. An empty string still overwrites it.
     */
    private static void fill(android.widget.TextView view, String value) {
        if (value != null) {
            view.setText(value);
        }
    }
}
