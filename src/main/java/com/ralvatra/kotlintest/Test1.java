/*
 * Creates a ZTAdapter over an empty list using the hotword item layout and keeps it in the field;
 * the row binding callback looks up each row's drawee image view by its id through the holder.
 */
package com.ralvatra.kotlintest;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;

public class Test1 {

    ZTAdapter adapter;

    private void initHotwordAdapter(Context mContext) {
        adapter = new ZTAdapter(mContext, new ArrayList(), R.layout.item_filter_hotword) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
            }
        };
    }
}
