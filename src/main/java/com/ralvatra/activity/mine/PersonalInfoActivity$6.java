package com.ralvatra.activity.mine;

import android.view.View;

/**
 * Opens InvestCaseActivity. The row is hidden for role 200.
 */
class PersonalInfoActivity$6 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$6(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(InvestCaseActivity.class);
    }
}
