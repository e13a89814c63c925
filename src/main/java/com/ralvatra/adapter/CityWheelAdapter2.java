/*
 * Supplies wheel picker labels from a list of BeanCity2 entries, one label per index.
 */
package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanCity2;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class CityWheelAdapter2 extends ListWheelAdapter<BeanCity2>
{
    public CityWheelAdapter2(Context context, List<BeanCity2> list)
    {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        // A null entry yields a null label instead of throwing. The index must lie inside mList.
        BeanCity2 cur = mList.get(index);
        if (cur != null) {
            return cur.name;
        }

        return null;
    }
}
