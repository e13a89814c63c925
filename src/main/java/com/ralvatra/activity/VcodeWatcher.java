/*
 * Keeps the activity's loginBtn enabled only while the watched text, trimmed, is non-empty; it
 * acts after each edit and leaves the other two callbacks empty.
 */
package com.ralvatra.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录页验证码输入框：有内容时才能点登录
 */
class VcodeWatcher implements TextWatcher {

    private final RegisterActivity activity;

    VcodeWatcher(RegisterActivity activity) {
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
        // Whitespace-only input counts as empty, so a field holding only spaces leaves the button
        // disabled.
        activity.loginBtn.setEnabled(s.toString().trim().length() > 0);
    }
}
