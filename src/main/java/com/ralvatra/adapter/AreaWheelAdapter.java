package com.ralvatra.adapter;

import android.content.Context;

import com.ralvatra.bean.BeanArea;
import com.ralvatra.view.datepickerwheelview.adapter.ListWheelAdapter;

import java.util.List;

public class AreaWheelAdapter extends ListWheelAdapter<BeanArea>
{
    public AreaWheelAdapter(Context context, List<BeanArea> list)
    {
        super(context, list);
    }

    /**
     * Wheel label for an area. A null entry yields a null label instead of throwing.
     */
    @Override
    protected CharSequence getItemText(int index)
    {
        BeanArea cur = mList.get(index);
        if (cur != null) {
            return cur.name;
        }

        return null;
    }
}
