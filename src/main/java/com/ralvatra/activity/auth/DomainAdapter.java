/*
 * List adapter for chosen industries: an item with an empty name renders as the add cell and is
 * not selected, while any named item shows its name and is marked selected, which the layout can
 * style differently.
 */
package com.ralvatra.activity.auth;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.universallist.adapter.BaseListAdapter;
import com.universallist.adapter.ViewHolder;

import java.util.List;

/**
 * 认证页已选的关注行业：每项显示名称，最后的空项是"添加"按钮
 */
class DomainAdapter extends BaseListAdapter<BeanFieldChildItem> {

    DomainAdapter(InvestorAuthOneActivity activity, Context context, List<BeanFieldChildItem> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanFieldChildItem item, int position) {
        helper.setText(R.id.tv_choose_choice, TextUtils.isEmpty(item.name) ? "+ 添加" : item.name);
        helper.getView(R.id.tv_choose_choice).setSelected(!TextUtils.isEmpty(item.name));
    }
}
