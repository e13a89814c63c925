/*
 * Supplies wheel picker labels from a list of BeanCity entries, one label per index.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanCity;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class CityWheelAdapter extends ListWheelAdapter<BeanCity>
{
    public CityWheelAdapter(Context context, List<BeanCity> list)
    {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        // A null entry yields a null label instead of throwing. The index must lie inside mList.
        BeanCity cur = mList.get(index);
        if (cur != null) {
            return cur.name;
        }

        return null;
    }
}
