/*
 * Back handler for the custom title: finishes PersonalInfoManagerActivity without submitting, so
 * unsaved edits on screen are dropped.
 */
package com.ralvatra.activity.company;

import android.view.View;

class PersonalInfoManagerBackClickListener implements View.OnClickListener {

    final PersonalInfoManagerActivity activity;

    PersonalInfoManagerBackClickListener(PersonalInfoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
