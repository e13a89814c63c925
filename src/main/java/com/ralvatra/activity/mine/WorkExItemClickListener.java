/*
 * Opens WorkExDetailActivity for the tapped row and passes the matching BeanWorkEx under the extra
 * key ex_info.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点一行打开详情
 */
class WorkExItemClickListener implements AdapterView.OnItemClickListener {

    private final WorkExActivity activity;

    WorkExItemClickListener(WorkExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, WorkExDetailActivity.class);
        // position indexes workExList directly, so that list must match the adapter's rows in
        // order and size.
        intent.putExtra("ex_info", activity.workExList.get(position));
        activity.startActivity(intent);
    }
}
