/*
 * Fills a selectable choice row from a BeanFieldChildItem, showing its name and marking the
 * TextView selected when isSeleccted is true.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.universallist.adapter.ViewHolder;

import java.util.List;

public class WorkbenchRemarkAdapter extends PemBaseAdapter<BeanFieldChildItem> {
    public WorkbenchRemarkAdapter(Context context, List<BeanFieldChildItem> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(ViewHolder holder, BeanFieldChildItem item, int position) {
        TextView tv_choice = (TextView) holder.getView(R.id.tv_choose_choice);
        // Reads the bean from list at position instead of using the item argument.
        BeanFieldChildItem beanFieldChildItem = list.get(position);

        tv_choice.setText(beanFieldChildItem.name);

        // Selection is set both ways, so a recycled view never keeps another row's state.
        if (beanFieldChildItem.isSeleccted) {
            tv_choice.setSelected(true);
        } else {
            tv_choice.setSelected(false);
        }
    }
}
