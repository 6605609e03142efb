/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification that opens
 * SplashActivity when tapped. onMessageReceived hands the message to sendNotification, which
 * chooses the title and text, builds the launch intent and the notification, makes sure channel
 * "1" exists on Android O and later, and then posts the notification.
 */
package com.normevan.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        // A message with only a data payload has no notification part; its title and message
        // then come from the payload keys of those names.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        if (notification != null) {
            notification.getClickAction();
            // When a notification part is present, its title and body replace the data-payload
            // values, even if they are null.
            title = notification.getTitle();
            message = notification.getBody();
        }

        Intent intent = new Intent(this, SplashActivity.class);
        // Every message extra is copied first, so the "message" and "title" extras put afterwards
        // overwrite any payload keys of the same names.
        intent.putExtras(remoteMessage.toIntent().getExtras());
        intent.putExtra("message", message);
        intent.putExtra("title", title);

        // FLAG_ONE_SHOT lets the pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID "1" has to match the one created in
            // checkOreoAndCreateNotificationChannel, because on O and later a notification posted
            // to a channel that does not exist is not shown.
            notificationBuilder = new NotificationCompat.Builder(this, "1");
        } else {
            // Android versions before O have no channels, so the builder takes only a context.
            notificationBuilder = new NotificationCompat.Builder(this);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The title is prefixed with the app name: "Sale" becomes "<app name>: Sale", and a
            // null title gives "<app name>: null" by string concatenation.
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentTitle(getString(R.string.app_name) + ": " + title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        } else {
            notificationBuilder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentTitle(getString(R.string.app_name) + ": " + title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Oreo Compatibility and Notification channel
        checkOreoAndCreateNotificationChannel(notificationManager);

        // The ID is fixed at 0, so each new message replaces the notification still showing from
        // the previous one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }


    /**
     * This runs before every notify. Creating a channel with an ID that already exists leaves a
     * single channel, so repeating the call does not add duplicates.
     */
    private void checkOreoAndCreateNotificationChannel(NotificationManager manager) {
        //Oreo Compatibility and Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1";
            String channelName = getString(R.string.app_name);
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;

            // Initializing Notification Channel
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);

            manager.createNotificationChannel(notificationChannel);
        }
    }


}
