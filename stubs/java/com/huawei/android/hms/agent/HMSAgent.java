/*
 * Stand-in for Huawei's HMSAgent (the HMS connection helper shipped as source over the HMS push
 * SDK), written from the app's calls (PemApplication, SplashActivity). Huawei Mobile Services
 * can't run here, so connecting and asking for a push token both answer "HMS not available"
 * through the caller's handler; no token broadcast follows.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    private static final String TAG = "HMSAgent";

    /** Result code passed to handlers: Huawei Mobile Services are not available on this device. */
    public static final int RESULT_HMS_NOT_AVAILABLE = -1001;

    private static Application application;

    private HMSAgent() {
    }

    public static void init(Application app) {
        application = app;
        Log.d(TAG, "init: " + app.getPackageName());
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        Log.d(TAG, "connect: HMS not available (initialised=" + (application != null) + ")");
        if (handler != null) {
            handler.onConnect(RESULT_HMS_NOT_AVAILABLE);
        }
    }

    public static final class Push {

        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            Log.d(TAG, "getToken: HMS not available");
            if (handler != null) {
                handler.onResult(RESULT_HMS_NOT_AVAILABLE);
            }
        }
    }
}
