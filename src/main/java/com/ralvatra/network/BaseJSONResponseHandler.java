/*
 * Base for list requests. After the common checks, it takes resultList out of the response, turns
 * it back into a JSON string, and passes it through the subclass's getParsedData into
 * onGetParsedData.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;

/**
 * 列表接口的回调：取出返回的 resultList（json 字符串，没有时为 null），
 * 由 getParsedData 解析，再交给 onGetParsedData
 */
public abstract class BaseJSONResponseHandler extends BaseStringCallback {

    public BaseJSONResponseHandler(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(response);
        Object list = jsonObject.get("resultList");
        // A missing resultList reaches getParsedData as null, so subclasses have to accept a null
        // string.
        onGetParsedData(getParsedData(list == null ? null : JSON.toJSONString(list)));
    }

    protected abstract <T> Object getParsedData(String resultModelString);

    public abstract <T> void onGetParsedData(T t);
}
