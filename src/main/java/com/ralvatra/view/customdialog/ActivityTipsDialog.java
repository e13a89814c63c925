/*
 * Builds an AlertDialog from a string resource, with one button that only closes it, and shows it
 * as soon as it is constructed.
 */
package com.ralvatra.view.customdialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 提示框：显示一条提示文字和"知道了"按钮，创建即显示。
 */
public class ActivityTipsDialog {

    private final AlertDialog dialog;

    public ActivityTipsDialog(Context context, int tipsResId) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(tipsResId)
                .setPositiveButton("知道了", null)
                .create();
        // A touch outside also closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
