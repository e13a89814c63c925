/*
 * Stand-in for the MiPush SDK's PushMessageReceiver, written from the app's calls
 * (XiaoMiPushReceiver extends it). No MiPush service runs here, so messages arrive only as
 * broadcasts in this form (the actions the manifest routes to the app's receiver):
 *   com.xiaomi.mipush.RECEIVE_MESSAGE  extra "key_message" (MiPushMessage): notified message ->
 *                                      onNotificationMessageClicked, else onReceivePassThroughMessage;
 *                                      extra "key_command" (MiPushCommandMessage) -> command result
 *   com.xiaomi.mipush.MESSAGE_ARRIVED  extra "key_message" -> onNotificationMessageArrived
 *   com.xiaomi.mipush.ERROR            extra "key_command" -> command result
 * A command result goes to onReceiveRegisterResult (for "register") and then to onCommandResult.
 * As in the SDK (which hands each broadcast to its message service), the callbacks run on a worker
 * thread, not on the main thread.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_COMMAND = "key_command";

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handle(context, intent);
            }
        }, "MessageHandleService").start();
    }

    private void handle(Context context, Intent intent) {
        String action = intent.getAction();
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
        Logger.log("PushMessageReceiver " + action + ": " + (message != null ? message : command));
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            if (message != null) {
                onNotificationMessageArrived(context, message);
            }
        } else if (ACTION_RECEIVE_MESSAGE.equals(action) || ACTION_ERROR.equals(action)) {
            if (message != null) {
                if (message.isNotified()) {
                    onNotificationMessageClicked(context, message);
                } else {
                    onReceivePassThroughMessage(context, message);
                }
            }
            if (command != null) {
                if ("register".equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                onCommandResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
