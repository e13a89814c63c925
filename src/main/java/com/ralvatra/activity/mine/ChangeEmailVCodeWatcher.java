/*
 * Enables doneBtn only while the code field holds a non-blank value, checked after every edit.
 */
package com.ralvatra.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 验证码输入框：有内容时才能点完成
 */
class ChangeEmailVCodeWatcher implements TextWatcher {

    private final ChangeEmailActivity activity;

    ChangeEmailVCodeWatcher(ChangeEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes input of only spaces count as empty. For example, "  " leaves the button
        // disabled, while " 12 " enables it.
        activity.doneBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
