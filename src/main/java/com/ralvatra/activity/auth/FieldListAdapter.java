/*
 * Binds one industry group per row: the group name goes in the title, and the row's GridView gets
 * a fresh child adapter built over that group's childItems. Tapping a grid cell flips that child's
 * isSeleccted flag in place and redraws only that grid. Selection state therefore lives in the
 * BeanFieldParentItem and BeanFieldChildItem objects themselves, not in any view.
 */
package com.ralvatra.activity.auth;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanFieldParentItem;
import com.universallist.adapter.UniversalAdapter;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 行业选择页的一组：大类名称和它的子行业网格，点子行业切换选中（保存时再检查最多 10 个）
 */
class FieldListAdapter extends UniversalAdapter<BeanFieldParentItem> {

    FieldListAdapter(InvestorAuthFieldActivity activity, Context context, List<BeanFieldParentItem> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final BeanFieldParentItem item, int position) {
        helper.setText(R.id.tv_field_name, item.name);
        GridView gridView = helper.getView(R.id.gv_field);
        // A new child adapter is built on every bind because a recycled row may now show a
        // different group. It is final so the click listener below can refresh it.
        final i<BeanFieldChildItem> childAdapter = new i<BeanFieldChildItem>(mContext, item.childItems, R.layout.item_focus_field) {
            @Override
            public void convert(ViewHolder holder, BeanFieldChildItem child, int pos) {
                holder.setText(R.id.tv_choose_choice, child.name);
                // Selected state is set on every bind, so a recycled cell never keeps another
                // child's highlight.
                holder.getView(R.id.tv_choose_choice).setSelected(child.isSeleccted);
            }
        };
        gridView.setAdapter(childAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes item.childItems directly, which lines up with the grid because the
                // child adapter was built over that same list.
                BeanFieldChildItem child = item.childItems.get(pos);
                child.isSeleccted = !child.isSeleccted;
                // Only this group's grid is refreshed; other groups' grids keep their current
                // views.
                childAdapter.notifyDataSetChanged();
            }
        });
    }
}
