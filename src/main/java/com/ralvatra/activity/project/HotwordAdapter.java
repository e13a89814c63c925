/*
 * Puts each BeanHotword's words into the hotword view of a grid cell for SearchProjectActivity;
 * convert does nothing else, so any click handling lives outside this adapter.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.ralvatra.R;
import com.ralvatra.bean.BeanHotword;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 搜索页的热词格子
 */
class HotwordAdapter extends i<BeanHotword> {

    HotwordAdapter(SearchProjectActivity activity, Context context, List<BeanHotword> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanHotword item, int position) {
        helper.setText(R.id.hotword, item.words);
    }
}
