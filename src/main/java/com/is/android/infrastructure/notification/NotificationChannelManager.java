package com.is.android.infrastructure.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.is.android.R;

/**
 * The app's notification channels: the default one (pushes of no known type) and the journey
 * reminders.
 */
public final class NotificationChannelManager {

    public static final int DEFAULT_CHANNEL_ID = R.string.notification_default_channel_id;
    public static final int DEFAULT_CHANNEL_NAME = R.string.notification_default_channel_name;
    public static final int JOURNEY_CHANNEL_ID = R.string.notification_journey_channel_id;
    public static final int JOURNEY_CHANNEL_NAME = R.string.notification_journey_channel_name;

    private NotificationChannelManager() {
    }

    /**
     * Creates the channel where the system needs one (API 26 on); creating it again keeps it.
     */
    public static String channel(Context context, int idRes, int nameRes) {
        String id = context.getString(idRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(id, context.getString(nameRes), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return id;
    }
}
