// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// service that is handed each incoming message through onMessageReceived. A delivery starts the
// service with an intent (action com.google.firebase.MESSAGING_EVENT) whose extras are the message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
