/*
 * Delivers Firebase messaging intents straight to PushNotificaitonClass under Robolectric. A
 * message with a notification title and body must be posted as notification id 1 on the
 * HEADS_UP_NOTIFICAITON channel, with that title and text. A message carrying only data must post
 * no notification.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificaitonClassTest {
    @Test
    public void aReceivedMessageShowsItsNotification() {
        // The gcm.n.title and gcm.n.body extras form the notification part of the message; they
        // are expected back unchanged as the notification's title and text.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "تذكير").putExtra("gcm.n.body", "موعد السداد غدا");
        // create() and then startCommand hand the intent to the service as a delivered messaging
        // event.
        Robolectric.buildService(PushNotificaitonClass.class, delivery).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("HEADS_UP_NOTIFICAITON", shown.getChannelId());
        assertEquals("تذكير", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("موعد السداد غدا", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aDataOnlyMessageShowsNoNotification() {
        // Carries only a custom data key and no gcm.n extras, so the message has no notification
        // part.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("debt", "1500");
        Robolectric.buildService(PushNotificaitonClass.class, delivery).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
