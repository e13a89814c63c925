package com.ralvatra.activity.mine;

import android.view.View;

import com.zhy.m.permission.MPermissions;

/**
 * Tapping the head image asks for camera permission. The result arrives through the proxy under
 * code 10001.
 */
class PersonalInfoActivity$3 implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoActivity$3(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MPermissions.requestPermissions(this.activity.context, 10001, "android.permission.CAMERA");
    }
}
