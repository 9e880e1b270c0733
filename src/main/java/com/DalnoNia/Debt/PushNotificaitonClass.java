/*
 * Turns each incoming Firebase message that carries a notification payload into a local
 * notification with the message's title, body and the app logo. On API 26 and later it registers a
 * high-importance channel and builds against that channel id; older versions use the builder
 * without a channel. Messages without a notification payload go straight to the superclass.
 */
package com.DalnoNia.Debt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationManagerCompat;

public class PushNotificaitonClass extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getNotification()==null) {
            super.onMessageReceived(message);
            return;
        }
        String title=message.getNotification().getTitle();
        String body= message.getNotification().getBody();
        NotificationChannel channel=null;
        Notification.Builder builder = null;
        // channel stays null below API 26 and is read only inside the matching version check
        // further down.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            channel= new NotificationChannel("HEADS_UP_NOTIFICAITON", "Heads Up Notificaiton", NotificationManager.IMPORTANCE_HIGH);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // Creating a channel whose id already exists leaves a single channel, so repeating
                // this for each message does not add channels.
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // This id must match the channel created above, or the notification is not shown on
            // API 26 and later.
            builder = new Notification.Builder(this, "HEADS_UP_NOTIFICAITON")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.logo_app)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_app))
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.logo_app)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_app))
                    .setAutoCancel(true);
        }


        // One of the two branches above always assigns builder, so build() here never runs on
        // null.
        Notification notification=builder.build();
        // The fixed id 1 means each new message replaces the previous notification.
        NotificationManagerCompat.from(this).notify(1,notification);

        super.onMessageReceived(message);
    }
}
