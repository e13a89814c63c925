/*
 * Small push helpers: one removes every notification this app has posted, and the other treats
 * null or whitespace-only strings as empty.
 */
package com.ralvatra.push;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 推送相关的小工具。
 */
public class JPushUtil {

    /**
     * 清除本应用在通知栏的所有通知 (各家推送的通知都是以本应用的名义发出的)。
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
