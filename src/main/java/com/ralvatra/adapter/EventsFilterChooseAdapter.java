/*
 * Shows filter choices as a single choice: the row at selectPosition gets the selected state and
 * every other row has it cleared.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.EventsFilterItem;
import com.universallist.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * 筛选弹窗的选项列表，只有 selectPosition 那一行显示为选中 (-1 表示都不选)。
 */
public class EventsFilterChooseAdapter extends PemBaseAdapter<EventsFilterItem> {

    /**
     * -1 matches no position, so at first no row is selected.
     */
    private int selectPosition = -1;

    public EventsFilterChooseAdapter(Context context, ArrayList<EventsFilterItem> list) {
        super(context, list, R.layout.item_investor_filter_choose2);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rows must be redrawn because convert is where the selected state is applied.
        notifyToRefresh();
    }

    @Override
    public void convert(ViewHolder holder, EventsFilterItem item, int position) {
        TextView tv_choice = holder.getView(R.id.tv_choose_choice);
        tv_choice.setText(item.name);
        // Set to true or false on every row, so recycled views never keep an earlier selection.
        tv_choice.setSelected(position == selectPosition);
    }
}
