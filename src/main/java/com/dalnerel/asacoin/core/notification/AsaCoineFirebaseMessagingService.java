/*
 * Turns each incoming push message into one system notification and forwards refreshed push tokens
 * inside the app. The title comes from the notification payload, then from the data key "title",
 * then from the app name. The body comes from the payload, then from the data key "body", then it
 * is empty. Tapping the notification opens SplashActivity, with a "link" extra when the data
 * carries one. Both paths post under the same id, so a new message replaces the one before it.
 * onNewToken broadcasts the token only to this app's own package.
 */
package com.dalnerel.asacoin.core.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dalnerel.asacoin.R;
import com.dalnerel.asacoin.splash.SplashActivity;

import unnamed.ChannelFactory;
import unnamed.NotificationBuilder;
import unnamed.NotificationContent;
import unnamed.NotificationFields;
import unnamed.PushMessage;

public final class AsaCoineFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(PushMessage message) {
        // The presence of a "link" data entry alone decides which of the two notification paths
        // below is taken.
        String link = (String) message.getData().get("link");
        Bundle data = message.bundle;
        // The payload is built from the raw bundle only when none exists and the bundle passes
        // isNotification; the repeat of this check further down is then skipped, because the field
        // is already set.
        if (message.notification == null && NotificationFields.isNotification(data)) {
            message.notification = new NotificationContent(new NotificationFields(data));
        }
        String title;
        if (message.notification != null) {
            title = message.notification.title;
        } else {
            title = null;
        }
        // Fallback example: a payload without a title plus data title "Hi" gives "Hi"; with
        // neither, the app_name string is used, so the title is never null.
        if (title == null) {
            title = (String) message.getData().get("title");
        }
        if (title == null) {
            title = getString(R.string.app_name);
        }
        if (message.notification == null && NotificationFields.isNotification(data)) {
            message.notification = new NotificationContent(new NotificationFields(data));
        }
        String body;
        if (message.notification != null) {
            body = message.notification.body;
        } else {
            body = null;
        }
        if (body == null) {
            body = (String) message.getData().get("body");
        }
        // Unlike the title, a missing body becomes an empty string rather than falling back to a
        // resource.
        if (body == null) {
            body = "";
        }

        if (link != null) {
            Intent tapIntent = new Intent(this, SplashActivity.class);
            // NEW_TASK is required when starting an activity from a service context; CLEAR_TOP
            // drops activities above an existing SplashActivity.
            tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tapIntent.putExtra("link", link);
            PendingIntent tapPending = PendingIntent.getActivity(
                    this,
                    link.hashCode(),
                    tapIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder notification = buildNotification(title, body, tapPending);
            Object systemService = getSystemService("notification");
            // getClass() acts as a null check and throws if the notification service is
            // unavailable.
            systemService.getClass();
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Notification channels exist only from API 26, so the channel is created before each
            // post there and skipped on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelFactory.prepare();
                notificationManager.createNotificationChannel(ChannelFactory.createDefaultChannel());
            }
            // The fixed id 1001 means each message replaces the notification shown before it.
            notificationManager.notify(1001, notification.build());
            return;
        }

        Intent tapIntent = new Intent(this, SplashActivity.class);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent tapPending = PendingIntent.getActivity(
                this,
                0,
                tapIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notification = buildNotification(title, body, tapPending);
        Object systemService = getSystemService("notification");

        systemService.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelFactory.prepare();
            notificationManager.createNotificationChannel(ChannelFactory.createDefaultChannel());
        }
        notificationManager.notify(1001, notification.build());
    }

    @Override
    public final void onNewToken(String token) {
        // getClass() fails fast with a NullPointerException if no token was passed.
        token.getClass();
        Log.i("AppFCM", "FCM token received");
        Intent intent = new Intent("com.dalnerel.asacoin.postmessage.POST_MESSAGE_ACTION");
        // setPackage limits delivery of the broadcast, and so of the token, to receivers in this
        // app.
        intent.setPackage(getPackageName());
        intent.putExtra("FCM_TOKEN", token);
        sendBroadcast(intent);
    }

    public final NotificationBuilder buildNotification(String title, String body, PendingIntent pendingIntent) {
        // On API 26 and later the notification is posted to the channel named by this id.
        NotificationBuilder builder = new NotificationBuilder(this, "asacoin_default");
        builder.notification.icon = R.drawable.splash;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.priority = Notification.PRIORITY_DEFAULT;
        // Auto-cancel removes the notification from the shade once it is tapped.
        builder.setAutoCancel(true);
        builder.contentIntent = pendingIntent;
        return builder;
    }
}
