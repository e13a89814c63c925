/*
 * Opens InvestCaseDetailActivity for the tapped row, passing that row's BeanInvestCase under
 * ex_info.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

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
        // position indexes investList, so the list's adapter must show that same list in the same
        // order.
        intent.putExtra("ex_info", activity.investList.get(position));
        activity.startActivity(intent);
    }
}
