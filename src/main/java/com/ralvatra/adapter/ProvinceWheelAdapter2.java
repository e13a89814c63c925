/*
 * Works the same way as ProvinceWheelAdapter but for BeanProvince2 entries: each wheel row shows
 * the entry's name, and a null entry gives null text instead of throwing.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanProvince2;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class ProvinceWheelAdapter2 extends ListWheelAdapter<BeanProvince2> {
    public ProvinceWheelAdapter2(Context mContext, List<BeanProvince2> mList) {
        super(mContext, mList);
    }

    @Override
    protected CharSequence getItemText(int position) {
        BeanProvince2 item = mList.get(position);
        if (item != null) {
            return item.name;
        } else {
            return null;
        }
    }
}
