/*
 * Shows an AlertDialog with the given text and one close button, as soon as it is constructed.
 */
package com.ralvatra.view.customdialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 显示完整备注文字的对话框（文字过长时可滚动），创建即显示。
 */
public class MemoDialog {

    private final AlertDialog dialog;

    public MemoDialog(Context context, String memo) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(memo)
                .setPositiveButton("关闭", null)
                .create();
        dialog.show();
    }
}
