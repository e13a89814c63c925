/*
 * Fills each search-history row of SearchProjectActivity with the text from
 * SearchData.getContent().
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.view.View;

import com.ralvatra.R;
import com.ralvatra.bean.SearchData;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 搜索页的一条搜索记录（这里只能整体清空，单条删除按钮不显示）
 */
class HistoryAdapter extends i<SearchData> {

    HistoryAdapter(SearchProjectActivity activity, Context context, List<SearchData> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, SearchData item, int position) {
        helper.setText(R.id.history, item.getContent());
        // This runs on every bind, so no row, reused or new, ever shows the per-item delete
        // button.
        helper.getView(R.id.iv_delete_one).setVisibility(View.GONE);
    }
}
