/*
 * Button callback that holds a prepared parameter map and hands it to the activity's postUpdate
 * when pressed; it does not dismiss the dialog itself.
 */
package com.ralvatra.activity.auth;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

/**
 * 更新认证资料的二次确认：确定，提交已校验的资料
 */
class ConfirmUpdateListener implements MaterialDialog.SingleButtonCallback {

    private final InvestorAuthOneActivity activity;
    /**
     * Kept as the same map instance that was passed in, and handed over unchanged on each press.
     */
    private final Map<String, Object> params;

    ConfirmUpdateListener(InvestorAuthOneActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.postUpdate(params);
    }
}
