/*
 * Shows a two-button MaterialDialog as soon as it is constructed.
 */
package com.ralvatra.view.customdialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 二次确认框：显示提示文字，"确定"调用 onConfirm，"取消"调用 onCancel，创建即显示。
 */
public class ConfirmDialog {

    private final MaterialDialog dialog;

    public ConfirmDialog(Context context, String content,
                         MaterialDialog.SingleButtonCallback onConfirm,
                         MaterialDialog.SingleButtonCallback onCancel) {
        // The caller's callbacks go straight to the positive and negative buttons, so the caller
        // decides what each one does.
        dialog = new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onConfirm)
                .onNegative(onCancel)
                .show();
    }
}
