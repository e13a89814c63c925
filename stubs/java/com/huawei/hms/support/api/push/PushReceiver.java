/*
 * Stand-in for the HMS push SDK's PushReceiver, written from the app's calls (HuaweiPushRevicer
 * extends it). No HMS push service runs here; broadcasts in this form (the actions the manifest
 * routes to the app's receiver) are dispatched to the callbacks:
 *   com.huawei.android.push.intent.REGISTRATION  extra "device_token" (String) -> onToken
 *   com.huawei.android.push.intent.RECEIVE       extra "msg_data" (byte[])    -> onPushMsg
 *   com.huawei.android.push.intent.CLICK         -> onEvent(NOTIFICATION_OPENED), or
 *                                                   NOTIFICATION_CLICK_BTN with boolean extra "click_btn"
 *   com.huawei.intent.action.PUSH_STATE          extra "push_state" (boolean) -> onPushState
 * Each callback gets the broadcast's extras as its Bundle (never null). As in the SDK, the callbacks
 * run on a worker thread started for each broadcast, not on the main thread.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";
    public static final String EXTRA_DEVICE_TOKEN = "device_token";
    public static final String EXTRA_MSG_DATA = "msg_data";
    public static final String EXTRA_CLICK_BTN = "click_btn";
    public static final String EXTRA_PUSH_STATE = "push_state";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handle(context, intent);
            }
        }, "PushReceiver").start();
    }

    private void handle(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_REGISTRATION.equals(action)) {
            onToken(context, extras.getString(EXTRA_DEVICE_TOKEN), extras);
        } else if (ACTION_RECEIVE.equals(action)) {
            byte[] msg = extras.getByteArray(EXTRA_MSG_DATA);
            if (msg != null) {
                onPushMsg(context, msg, extras);
            }
        } else if (ACTION_CLICK.equals(action)) {
            onEvent(context, extras.getBoolean(EXTRA_CLICK_BTN) ? Event.NOTIFICATION_CLICK_BTN : Event.NOTIFICATION_OPENED, extras);
        } else if (ACTION_PUSH_STATE.equals(action)) {
            onPushState(context, extras.getBoolean(EXTRA_PUSH_STATE));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** Returns whether the message was consumed; the base class consumes nothing. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
