/*
 * Turns a hot-word response into BeanHotwords for SearchProjectActivity and ignores it once that
 * activity is finishing.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.activity.project.SearchProjectActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHotwords;

/**
 * 搜索项目页热词的回调
 */
public class JsonCallback extends BaseStringCallback {

    public JsonCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag || ((SearchProjectActivity) context).isFinishing()) {
            return;
        }
        BeanHotwords hotwords = JSON.parseObject(response, BeanHotwords.class);
        // Here resultcode is compared as text, so only the exact string "1" counts as success, and
        // a null code fails the check without throwing.
        if ("1".equals(hotwords.resultcode)) {
            ((SearchProjectActivity) context).initHotwordsListData(hotwords);
        }
    }
}
