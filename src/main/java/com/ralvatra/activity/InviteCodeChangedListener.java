/*
 * Keeps InvitationCodeActivity's done button in step with the grid code input. The button is
 * enabled whenever the text is non-empty, and once every cell is filled checkInviteCode runs at
 * once, without a tap.
 */
package com.ralvatra.activity;

import android.text.TextUtils;

import com.ralvatra.view.gridpasswordview.GridPasswordView;

/**
 * 邀请码输入框：有内容时才能点完成，填满后直接校验
 */
class InviteCodeChangedListener implements GridPasswordView.OnPasswordChangedListener {

    private final InvitationCodeActivity activity;

    InviteCodeChangedListener(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String psw) {
        activity.btn_done.setEnabled(!TextUtils.isEmpty(psw));
    }

    @Override
    public void onInputFinish(String psw) {
        activity.btn_done.setEnabled(true);
        activity.checkInviteCode();
    }
}
