/*
 * Stand-in for the MiPush SDK's client, written from the app's calls (PemApplication).
 * There is no MiPush service here, so registration can't succeed: registerPush answers the way the
 * SDK answers a failed registration, with a "register" command result (non-zero result code, no
 * regId) broadcast to the app's own PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;

public class MiPushClient {

    /** Result code of a command that could not reach the MiPush service. */
    public static final long RESULT_SERVICE_UNAVAILABLE = 70000001L;

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush appId=" + appId + ": MiPush service not available here");
        MiPushCommandMessage result = new MiPushCommandMessage("register", Collections.<String>emptyList(),
                RESULT_SERVICE_UNAVAILABLE, "MiPush service not available");
        Intent intent = new Intent(PushMessageReceiver.ACTION_ERROR);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }
}
