/*
 * Logs incoming broadcasts whose action is MESSAGE_RECEIVED_ACTION. It reads the message and
 * extras string extras and builds one line of the form "key : value," for each. It passes that
 * line to PemLog under the class's simple name.
 */
package com.ralvatra.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvatra.utils.PemLog;

/**
 * 自定义接收器
 */
public class MessageReceiver extends BroadcastReceiver {

    public final String TAG = this.getClass().getSimpleName();

    public static final String MESSAGE_RECEIVED_ACTION = "com.ralvatra.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            String messge = intent.getStringExtra(KEY_MESSAGE);
            String extras = intent.getStringExtra(KEY_EXTRAS);
            StringBuilder showMsg = new StringBuilder();
            // A missing message extra is appended as the text "null", because string concatenation
            // turns null into "null".
            showMsg.append(KEY_MESSAGE + " : " + messge + ",");
            // Extras are added only when JPushUtil.isEmpty reports them non-empty. For example,
            // message "hi" with no extras logs "message : hi,".
            if (!JPushUtil.isEmpty(extras)) {
                showMsg.append(KEY_EXTRAS + " : " + extras + ",");
            }
            PemLog.pLog(TAG, showMsg.toString());
        }
    }
}
