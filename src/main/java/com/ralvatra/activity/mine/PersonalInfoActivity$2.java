package com.ralvatra.activity.mine;

import android.view.View;

/**
 * The back icon finishes this screen.
 */
class PersonalInfoActivity$2 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$2(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.finish();
    }
}
