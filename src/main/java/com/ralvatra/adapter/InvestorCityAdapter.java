/*
 * Fills each row of a city choice list with the city name at that row's position.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvatra.R;
import com.universallist.adapter.ViewHolder;

import java.util.List;

public class InvestorCityAdapter  extends PemBaseAdapter<String>{

    public InvestorCityAdapter(Context context, List<String> choiceBeans, int layoutId) {
        super(context,choiceBeans, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final String item, final int position) {
        final TextView tv_choice = holder.getView(R.id.tv_choose_choice);
        // The text is read from the list by position instead of from item; both give the same
        // string for a given row.
        tv_choice.setText(list.get(position));
    }
}
