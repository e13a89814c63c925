package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens WorkExActivity from the work experience row.
 */
class PersonalResumeActivity$3 implements View.OnClickListener {
    final PersonalResumeActivity activity;

    PersonalResumeActivity$3(PersonalResumeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(WorkExActivity.class);
    }
}
