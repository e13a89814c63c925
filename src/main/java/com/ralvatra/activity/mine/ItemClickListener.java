package com.ralvatra.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.bean.BeanInvestCase;

/**
 * 点一行打开详情
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final InvestCaseActivity activity;

    ItemClickListener(InvestCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, InvestCaseDetailActivity.class);
        //详情页读 BeanInvestCase，字段与 BeanInvest 相同
        intent.putExtra("ex_info", JSON.parseObject(JSON.toJSONString(activity.investList.get(position)), BeanInvestCase.class));
        activity.startActivity(intent);
    }
}
