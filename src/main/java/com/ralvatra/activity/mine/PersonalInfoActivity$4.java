package com.ralvatra.activity.mine;

import android.view.View;

import com.zhy.m.permission.MPermissions;

/**
 * Same as tapping the head image: a camera permission request under code 10001.
 */
class PersonalInfoActivity$4 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$4(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MPermissions.requestPermissions(this.activity.context, 10001, "android.permission.CAMERA");
    }
}
