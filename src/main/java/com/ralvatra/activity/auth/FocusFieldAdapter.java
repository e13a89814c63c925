/*
 * Renders one phase or round cell from a BeanFieldChildItem: the name as text and isSeleccted as
 * the view's selected state. The flag is toggled elsewhere, so the adapter must be notified after
 * a change.
 */
package com.ralvatra.activity.auth;

import android.content.Context;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 阶段/轮次选择页的一格：名称，选中时高亮
 */
class FocusFieldAdapter extends i<BeanFieldChildItem> {

    FocusFieldAdapter(InvestorAuthPhaseActivity activity, Context context, List<BeanFieldChildItem> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanFieldChildItem item, int position) {
        helper.setText(R.id.tv_choose_choice, item.name);
        // Selected state is written on every bind, so a recycled view never keeps the previous
        // item's highlight.
        helper.getView(R.id.tv_choose_choice).setSelected(item.isSeleccted);
    }
}
