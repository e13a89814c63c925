/*
 * Click handler for the next image: starts MainTabCompanyActivity, then finishes the success page
 * so it is dropped from the back stack.
 */
package com.ralvatra.activity.company;

import android.view.View;

import com.ralvatra.activity.MainTabCompanyActivity;

class FirstCreateProjectSuccessClickListener implements View.OnClickListener {

    final FirstCreateProjectSuccessActivity activity;

    FirstCreateProjectSuccessClickListener(FirstCreateProjectSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(MainTabCompanyActivity.class);
        activity.finish();
    }
}
