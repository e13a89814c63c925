package com.ralvatra.activity.mine;

import android.view.View;

/**
 * The back action finishes the resume screen.
 */
class PersonalResumeActivity$1 implements View.OnClickListener {
    final PersonalResumeActivity activity;

    PersonalResumeActivity$1(PersonalResumeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
