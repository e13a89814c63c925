/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api), written from the app's calls.
 * The JPush service can't run here: nothing connects to a push server. The stand-in keeps the
 * SDK's local state (initialised, debug logging, push stopped or resumed); the stopped flag is kept
 * in SharedPreferences so it survives a restart, as the SDK's own setting does. Broadcasts that
 * the manifest routes to the app's JPushReceiver (cn.jpush.android.intent.*) are the only way
 * push messages reach the app here.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        log("init: " + context.getPackageName() + ", push stopped=" + isStopped(context));
    }

    public static void stopPush(Context context) {
        setStopped(context, true);
        log("stopPush");
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
        log("resumePush (initialized=" + initialized + ")");
    }

    private static boolean isStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_STOPPED, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_STOPPED, stopped).apply();
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
