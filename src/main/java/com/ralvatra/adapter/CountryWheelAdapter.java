/*
 * Supplies wheel picker labels from a list of BeanCountry entries, one label per index.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanCountry;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class CountryWheelAdapter extends ListWheelAdapter<BeanCountry>
{
    public CountryWheelAdapter(Context context, List<BeanCountry> list)
    {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        // A null entry yields a null label instead of throwing. The index must lie inside mList.
        BeanCountry cur = mList.get(index);
        if (cur != null) {
            return cur.name;
        }

        return null;
    }
}
