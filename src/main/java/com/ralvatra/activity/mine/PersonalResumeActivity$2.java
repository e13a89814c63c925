package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens EduExActivity from the education experience row.
 */
class PersonalResumeActivity$2 implements View.OnClickListener {
    final PersonalResumeActivity activity;

    PersonalResumeActivity$2(PersonalResumeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(EduExActivity.class);
    }
}
