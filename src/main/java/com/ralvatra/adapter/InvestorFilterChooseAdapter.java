/*
 * Fills each row of a filter choice list with a child item's name and marks the row selected when
 * that item is flagged.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.universallist.adapter.ViewHolder;

import java.util.List;

public class InvestorFilterChooseAdapter  extends PemBaseAdapter<BeanFieldChildItem>{

    public InvestorFilterChooseAdapter(Context context, List<BeanFieldChildItem> choiceBeans, int layoutId) {
        super(context,choiceBeans, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final BeanFieldChildItem item, final int position) {
        final TextView tv_choice = holder.getView(R.id.tv_choose_choice);
        // The item is read from the list by position, so the selection state comes from whatever
        // that list holds now.
        final BeanFieldChildItem bean = list.get(position);
        tv_choice.setText(bean.name);
        // Both branches set the state, so a recycled row never keeps the selection of the item it
        // showed before.
        if (bean.isSeleccted){
            tv_choice.setSelected(true);
        }else {
            tv_choice.setSelected(false);
        }
    }
}
