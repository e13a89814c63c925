package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens ChangeEmailActivity from the email binding row.
 */
class PersonalInfoActivity$10 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$10(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(ChangeEmailActivity.class);
    }
}
