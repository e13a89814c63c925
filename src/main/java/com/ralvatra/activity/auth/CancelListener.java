/*
 * Button callback for a MaterialDialog that only dismisses it, so the prepared update is not sent.
 */
package com.ralvatra.activity.auth;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 更新认证资料的二次确认：取消，只关掉对话框
 */
class CancelListener implements MaterialDialog.SingleButtonCallback {

    CancelListener(InvestorAuthOneActivity activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
