/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * The client: login accepts any non-empty user name and password (there is no account server) and
 * makes that user the current one; "connected" means a user is logged in. The logged-in user name is
 * also kept in SharedPreferences, so that init with auto-login restores it after a restart, as the
 * SDK does. login/logout change the state at once and call back on a worker thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.Locale;

public class EMClient {

    private static final String TAG = "EMClient";
    private static final String PREFS = "hyphenate_stand_in";
    private static final String KEY_USER = "current_user";

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile Context appContext;
    private volatile String currentUser;
    private volatile boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null && options.getAutoLogin()) {
            String user = prefs().getString(KEY_USER, null);
            if (user != null) {
                currentUser = user;
            }
        }
        log("init, current user: " + currentUser);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The logged-in user name (lower case), or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public void login(String username, String password, final EMCallBack callback) {
        final int error;
        final String message;
        synchronized (this) {
            String user = username == null ? "" : username.trim().toLowerCase(Locale.ROOT);
            if (TextUtils.isEmpty(user)) {
                error = EMError.INVALID_USER_NAME;
                message = "Invalid user name";
            } else if (TextUtils.isEmpty(password)) {
                error = EMError.INVALID_PASSWORD;
                message = "Invalid password";
            } else if (currentUser != null && !currentUser.equals(user)) {
                error = EMError.USER_ALREADY_LOGIN;
                message = "User " + currentUser + " is already logged in";
            } else {
                error = 0;
                message = null;
                currentUser = user;
                if (appContext != null) {
                    prefs().edit().putString(KEY_USER, user).apply();
                }
            }
        }
        log("login " + username + (error == 0 ? ": ok" : ": " + message));
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(error, message);
                }
            }
        }, "EMClient-login").start();
    }

    /** Logs the current user out and forgets its conversations. */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        synchronized (this) {
            log("logout " + currentUser);
            currentUser = null;
            chatManager.clear();
            if (appContext != null) {
                prefs().edit().remove(KEY_USER).apply();
            }
        }
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }, "EMClient-logout").start();
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
