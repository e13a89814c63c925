/*
 * Any cell, the add cell or a chosen item alike, opens InvestorAuthFieldActivity with the
 * activity's current fieldValues; position is ignored and no result is requested here.
 */
package com.ralvatra.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点关注行业的任一格：打开行业选择页，带上已选的值
 */
class DomainItemClickListener implements AdapterView.OnItemClickListener {

    private final InvestorAuthOneActivity activity;

    DomainItemClickListener(InvestorAuthOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, InvestorAuthFieldActivity.class);
        intent.putStringArrayListExtra("myfieldsList", activity.fieldValues);
        activity.startActivity(intent);
    }
}
