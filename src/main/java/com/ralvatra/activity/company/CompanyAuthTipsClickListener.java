/*
 * Handles taps on the next image: it opens ManagerAndCreateProjectActivity and finishes the tips
 * activity, so Back from the new screen does not return here.
 */
package com.ralvatra.activity.company;

import android.view.View;

import com.ralvatra.activity.project.ManagerAndCreateProjectActivity;

class CompanyAuthTipsClickListener implements View.OnClickListener {

    final CompanyAuthTipsActivity activity;

    CompanyAuthTipsClickListener(CompanyAuthTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(ManagerAndCreateProjectActivity.class);
        activity.finish();
    }
}
