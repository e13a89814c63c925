package com.ralvatra.activity.mine;

import android.view.View;

import com.ralvatra.activity.company.PersonalInfoManagerActivity;

/**
 * Opens PersonalInfoManagerActivity. The row is visible only for role 200, so other roles cannot
 * reach this.
 */
class PersonalInfoActivity$8 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$8(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(PersonalInfoManagerActivity.class);
    }
}
