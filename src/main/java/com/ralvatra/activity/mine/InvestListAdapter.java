/*
 * Fills one investment-case row from a BeanInvestCase. Every text view is written on each bind, so
 * recycled rows never keep old values; empty source fields become empty strings.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.R;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.utils.TimeUtils;
import com.universallist.adapter.UniversalAdapter;
import com.universallist.adapter.ViewHolder;

import java.util.List;

/**
 * 投资案例一行：公司、投资时间、产品，轮次和金额各带 " | " 前缀，缺哪项就不显示哪项
 */
class InvestListAdapter extends UniversalAdapter<BeanInvestCase> {

    InvestListAdapter(InvestCaseActivity activity, Context context, List<BeanInvestCase> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanInvestCase item, int position) {
        helper.setText(R.id.pro_name, item.companyname);
        // investtime must be a numeric timestamp string for Long.parseLong; it is shown as
        // year-month.
        helper.setText(R.id.pro_time, TextUtils.isEmpty(item.investtime) ? "" : TimeUtils.parseDateyyyy_MM(Long.parseLong(item.investtime)));
        helper.setText(R.id.pro_tradetype, TextUtils.isEmpty(item.productname) ? "" : item.productname);
        helper.setText(R.id.pro_phase, TextUtils.isEmpty(item.turn) ? "" : " | " + item.turn);
        // The amount part needs both currency and amount. For example, currency "¥" and amount
        // "500" give " | ¥500万", while a missing currency hides the whole part.
        helper.setText(R.id.pro_raisefunds, TextUtils.isEmpty(item.currency) || TextUtils.isEmpty(item.amount) ? "" : " | " + item.currency + item.amount + "万");
    }
}
