/*
 * Feeds BeanProvince entries to a wheel picker, showing each entry's name. A null entry in the
 * list yields null text rather than an exception, while a position outside the list still throws
 * from List.get.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanProvince;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends ListWheelAdapter<BeanProvince> {
    public ProvinceWheelAdapter(Context mContext, List<BeanProvince> mList) {
        super(mContext, mList);
    }

    @Override
    protected CharSequence getItemText(int position) {
        BeanProvince item = mList.get(position);
        if (item != null) {
            return item.name;
        } else {
            return null;
        }
    }
}
