/*
 * init must run before messages arrive. It keeps the application context, gets the
 * NotificationManager, creates the channel on Android 8+ and registers a listener with the chat
 * client. Each received message goes through onNewMessage, which returns early when an activity is
 * in the foreground or the settings provider refuses the message. Otherwise it posts a
 * notification that opens the app's launch activity.
 */
package com.ralvatra.bean;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.utils.EaseUI;
import com.ralvatra.view.chatrow.EaseCommonUtils;

import java.util.List;

/**
 * 新消息通知：应用不在前台时，收到的聊天消息以系统通知提示，点击打开应用。
 */
public class EaseNotifier {

    private static final String CHANNEL_ID = "chat_message";
    /**
     * Used as both the notification id and the PendingIntent request code, so each new message
     * replaces the previous notification rather than adding another.
     */
    private static final int NOTIFY_ID = 0x1234;

    private Context appContext;
    private NotificationManager notificationManager;

    public void init(Context context) {
        // The application context lets the notifier outlive whatever component called init.
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    onNewMessage(message);
                }
            }
        });
    }

    private void onNewMessage(EMMessage message) {
        EaseUI easeUI = EaseUI.getInstance();
        if (easeUI.hasForegroundActivies()) {
            return;
        }
        // A null settings provider means every message may notify.
        if (easeUI.getSettingsProvider() != null && !easeUI.getSettingsProvider().isMsgNotifyAllowed(message)) {
            return;
        }
        // Null when the package has no launcher activity; the notification is then posted without
        // a tap action.
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(appContext, NOTIFY_ID, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to the sender id when the message has no "nickname" attribute.
        String sender = message.getStringAttribute("nickname", message.getFrom());
        // setWhen takes the message's own time, so the notification shows when the message was
        // sent rather than when it was posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(sender)
                .setContentText(EaseCommonUtils.getMessageDigest(message, appContext))
                .setAutoCancel(true)
                .setWhen(message.getMsgTime());
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
