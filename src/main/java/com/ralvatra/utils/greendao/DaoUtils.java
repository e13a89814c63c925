/*
 * Lazily creates one JMessageChatSceneManager and one FriendsChatSceneManager, each with the
 * context stored by init. init must run before the first getter call. Each manager is built once
 * with whatever context is stored then, and later init calls do not reach it.
 */
package com.ralvatra.utils.greendao;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 操作工具类
 */


public class DaoUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context = null;
    //jMessage聊天会话表操作
    private static volatile JMessageChatSceneManager jMessageChatSceneManager;
    //好友聊天聊天会话表操作
    private static volatile FriendsChatSceneManager friendsChatSceneManager;

    /**
     * 初始化上下文
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        DaoUtils.context = context;
    }

    public static JMessageChatSceneManager getjMessageChatSceneManager() {
        if (jMessageChatSceneManager == null) {
            // Double-checked locking on the volatile field keeps concurrent first calls from
            // building two managers. Each getter locks its own manager class.
            synchronized (JMessageChatSceneManager.class) {
                if (jMessageChatSceneManager == null) {
                    jMessageChatSceneManager = new JMessageChatSceneManager(context);
                }
            }
        }
        return jMessageChatSceneManager;
    }

    public static FriendsChatSceneManager getFriendsChatSceneManager() {
        if (friendsChatSceneManager == null) {
            synchronized (FriendsChatSceneManager.class) {
                if (friendsChatSceneManager == null) {
                    friendsChatSceneManager = new FriendsChatSceneManager(context);
                }
            }
        }
        return friendsChatSceneManager;
    }

}
