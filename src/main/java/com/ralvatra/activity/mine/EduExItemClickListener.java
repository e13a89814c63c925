/*
 * Opens EduExDetailActivity for the tapped row, passing that row's BeanEduEx under ex_info.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点一行打开详情
 */
class EduExItemClickListener implements AdapterView.OnItemClickListener {

    private final EduExActivity activity;

    EduExItemClickListener(EduExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, EduExDetailActivity.class);
        // position indexes eduExList, so the list's adapter must show that same list in the same
        // order.
        intent.putExtra("ex_info", activity.eduExList.get(position));
        activity.startActivity(intent);
    }
}
