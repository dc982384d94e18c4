/*
 * Posts and cancels push notifications by id through the system NotificationManager. The
 * constructor keeps the application context and the manager, and both notify and cancel do nothing
 * when the manager is null. On Android 8 and later, notify first creates the push channel if it
 * does not exist yet. It then gives a notification that names no channel this channel before
 * posting it.
 */
package com.weldelio.common.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts push notifications. From Android 8 a notification must name a channel: one the push
 * controller built without a channel is rebuilt on the app's push channel (made here on first use).
 */
public class PushNotifier {
    public static final String CHANNEL_ID = "push_message";
    private static final String CHANNEL_NAME = "推送消息";

    private final Context context;
    private final NotificationManager manager;

    public PushNotifier(Context context) {
        // Holds the application context rather than the caller's, so a notifier made from a screen
        // or receiver does not keep that screen alive.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        if (notification == null || manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel();
            // recoverBuilder rebuilds the notification from its own content. A notification that
            // already names a channel is posted as it is, even when that channel is not
            // CHANNEL_ID.
            if (notification.getChannelId() == null) {
                notification = Notification.Builder.recoverBuilder(context, notification)
                        .setChannelId(CHANNEL_ID)
                        .build();
            }
        }
        // Posting under an id that is already shown replaces that notification.
        // BaseJpushController passes a fresh id for each message, so its notifications stack.
        manager.notify(id, notification);
    }

    public void cancel(int id) {
        if (manager != null) {
            manager.cancel(id);
        }
    }

    private void ensureChannel() {
        // Runs on every notify on Android 8 and later. The high-importance channel is only created
        // when the lookup finds none.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
    }
}
