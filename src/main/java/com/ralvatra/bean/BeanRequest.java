/*
 * Bundles one request's URL, parameter map, callback, Context and optional JSON body, built
 * through two static factories.
 */
package com.ralvatra.bean;

import android.content.Context;

import com.ralvatra.base.BaseStringCallback;

import java.util.Map;

public class BeanRequest {
    public String url;
    public String jsonStr;
    public Context context;
    public BaseStringCallback callback;
    public Map<String, Object> paramsMap;

    /**
     * Delegates to the four-argument build and then sets jsonStr, so both overloads fill the same
     * fields.
     */
    public static BeanRequest build(String url, Map<String, Object> paramsMap, BaseStringCallback callback, Context context, String jsonStr) {
        BeanRequest request = build(url, paramsMap, callback, context);
        request.jsonStr = jsonStr;
        return request;
    }

    /**
     * Stores the given map and objects as they are, without copying; jsonStr stays null.
     */
    public static BeanRequest build(String url, Map<String, Object> paramsMap, BaseStringCallback callback, Context context) {
        BeanRequest request = new BeanRequest();
        request.url = url;
        request.paramsMap = paramsMap;
        request.callback = callback;
        request.context = context;
        return request;
    }
}
