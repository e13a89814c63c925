package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens ChangePhoneActivity from the phone binding row.
 */
class PersonalInfoActivity$9 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$9(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(ChangePhoneActivity.class);
    }
}
