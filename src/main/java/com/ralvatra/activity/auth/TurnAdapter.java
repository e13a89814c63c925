/*
 * Shows the chosen focus rounds on the auth page by reusing DomainAdapter unchanged; the
 * constructor only forwards its arguments.
 */
package com.ralvatra.activity.auth;

import android.content.Context;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 认证页已选的关注轮次，显示方式与关注行业相同
 */
class TurnAdapter extends DomainAdapter {

    TurnAdapter(InvestorAuthOneActivity activity, Context context, List<BeanFieldChildItem> datas, int itemLayoutId) {
        super(activity, context, datas, itemLayoutId);
    }
}
