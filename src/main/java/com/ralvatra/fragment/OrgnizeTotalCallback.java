/*
 * Parses a response into BeanManagerProDetailOrgnizeList and hands it to
 * OrgnizeFragment.updateHeader, without touching currentPage or the adapter list.
 */
package com.ralvatra.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanManagerProDetailOrgnizeList;
import com.ralvatra.utils.CommonUtils;

/**
 * 只更新表头的记录数（列表不动）
 */
class OrgnizeTotalCallback extends BaseStringCallback {

    private final OrgnizeFragment fragment;

    OrgnizeTotalCallback(OrgnizeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Drops the response when the fragment is detached, the body fails the JSON check or
        // continueFlag is false; nothing beyond the base handling happens then.
        if (fragment.getActivity() == null || !CommonUtils.isNormalJsonString(response) || !continueFlag) {
            return;
        }
        fragment.updateHeader(JSON.parseObject(response, BeanManagerProDetailOrgnizeList.class));
    }
}
