/*
 * Builds what the app needs to surface push messages: a launch Intent for a disruption payload,
 * and a full Notification built from a data map and a message type. The notification path chooses
 * a channel from the type, copies the payload into extras on an Intent that opens the main screen,
 * or a browser view when a link is given, and wraps it in a PendingIntent. The default channel is
 * created on demand before it is used.
 */
package com.is.android.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calberio.log.Timber;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.infrastructure.notification.NotificationChannelManager;
import com.is.android.views.MainCalbeRio;

import java.util.Map;

public class PushNotificationHelper {

    /**
     * Extra key whose value names the section a push payload should open.
     */
    public static final String SECTION_FROM_EXTERNAL_KEY = "type";

    /**
     * Serves both as the payload type value and as the notification channel id for disruptions.
     */
    public static final String DISRUPTION = "DISRUPTION";

    public static Intent getIntentFromExtras(Bundle extras) {
        Context context = ISApp.getAppContext();
        Intent intent = null;
        String section = extras.getString(SECTION_FROM_EXTERNAL_KEY);

        // Returns null for any payload whose type is missing or not DISRUPTION; a null extras
        // bundle throws here.
        if (section != null) {
            if (section.equals(DISRUPTION)) {
                // The implicit package-scoped MAIN action is tried first; if no activity answers
                // it, the explicit MainCalbeRio class is used instead.
                intent = new Intent(context.getPackageName() + ".MAIN");
                intent.putExtra("disruption_id", "");
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = new Intent(context, MainCalbeRio.class);
                }
                // Copying the extras after putting disruption_id lets a disruption_id key already
                // in the payload replace the empty value.
                intent.putExtras(extras);
            }
        }

        return intent;
    }

    public static Notification createNotificationFromData(Map<String, String> map, FcmMessageType messageType) {
        Context context = ISApp.getAppContext();

        String title = map.get("title");
        String message = map.get("message");
        String link = map.get("link");
        Notification notification = null;

        NotificationCompat.Builder builder;
        // On the Stif network a message_code key forces the disruption channel whatever type was
        // passed in.
        if (NetworkIds.isStif() && map.get("message_code") != null) {
            messageType = FcmMessageType.DISRUPTION;
        }
        if (messageType != null) {
            switch (messageType) {
                case DISRUPTION:
                    builder = new NotificationCompat.Builder(context, DISRUPTION);
                    break;
                case GIRO_PUSH_NOTIF:
                    builder = new NotificationCompat.Builder(context, "GIRO_PUSH_NOTIF");
                    break;
                default:
                    // Only the default-channel branches create that channel first, and they return
                    // null when no NotificationManager is available.
                    if (!createOrGetDefaultNotificationChannel(context)) {
                        return null;
                    }
                    builder = new NotificationCompat.Builder(context, context.getString(NotificationChannelManager.DEFAULT_CHANNEL_ID));
                    // The notification still goes out on the default channel; the unknown type is
                    // only logged as a warning.
                    Timber.w(new IllegalStateException("Unsupported notification type: " + messageType.name()));
            }
        }
        else {
            if (!createOrGetDefaultNotificationChannel(context)) {
                return null;
            }
            builder = new NotificationCompat.Builder(context, context.getString(NotificationChannelManager.DEFAULT_CHANNEL_ID));
        }

        // Every payload entry becomes a string extra, so the opened screen receives the same keys
        // as the push data.
        Bundle extras = new Bundle();
        for (String key : map.keySet()) {
            extras.putString(key, map.get(key));
        }

        int drawableId = R.drawable.notification_icon;
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setSmallIcon(drawableId);
        builder.setColor(context.getResources().getColor(R.color.networkPrimaryColor));
        Intent intent;
        intent = new Intent(context.getPackageName() + ".MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(context, MainCalbeRio.class);
        }
        intent.putExtras(extras);
        // A non-empty link replaces the main-screen intent entirely, so the payload extras and the
        // top flags are not carried to the browser view.
        if (!TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(link));
        }
        // A distinct request code per notification keeps earlier pending intents alive, so each
        // notification opens its own payload.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        notification = builder.build();

        return notification;
    }

    private static boolean createOrGetDefaultNotificationChannel(Context context) {
        // Channels exist only from API 26, so older devices need nothing created and report
        // success.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                String defaultChannelId = context.getString(NotificationChannelManager.DEFAULT_CHANNEL_ID);
                String defaultChannelName = context.getString(NotificationChannelManager.DEFAULT_CHANNEL_NAME);
                // Creating only when absent keeps any user changes to an existing channel.
                if (notificationManager.getNotificationChannel(defaultChannelId) == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(
                            defaultChannelId,
                            defaultChannelName,
                            NotificationManager.IMPORTANCE_HIGH
                    ));
                }
            }
            else {
                // False tells createNotificationFromData that no notification can be built on the
                // default channel.
                return false;
            }
        }
        return true;
    }
}
