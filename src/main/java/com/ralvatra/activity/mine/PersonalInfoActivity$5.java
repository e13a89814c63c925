package com.ralvatra.activity.mine;

import android.view.View;

import com.ralvatra.PemApplication;
import com.ralvatra.activity.auth.InvestorAuthOneActivity;

/**
 * The flag is set before the activity starts, so it is already true when InvestorAuthOneActivity
 * is created.
 */
class PersonalInfoActivity$5 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$5(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PemApplication.investorAuthFlag = true;
        this.activity.startActivity(InvestorAuthOneActivity.class);
    }
}
