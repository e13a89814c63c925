package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens PersonalResumeActivity. The row is hidden for role 200.
 */
class PersonalInfoActivity$7 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$7(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(PersonalResumeActivity.class);
    }
}
