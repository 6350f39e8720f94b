/*
 * Sends the notification publisher broadcast through the manifest under Robolectric and checks
 * what the notification manager then holds. The notification is posted under the id from the
 * intent, or 0 without one. The app's channel exists with the name "Chess" and low importance.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationPublisherTest {
    /**
     * The application Robolectric provides for each test.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final Notification notification = new Notification.Builder(context, "any").build();

    /** Broadcasts the intent to the receiver declared in the manifest and returns the notification manager. */
    private NotificationManager broadcast(Intent intent) {
        // The notification travels as an extra under the publisher's own key.
        context.sendBroadcast(intent.putExtra(MyNotificationPublisher.notificationKey, notification));
        // Broadcasts are delivered on the main looper, so it is run until idle before the manager
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return context.getSystemService(NotificationManager.class);
    }

    @Test
    public void notificationIsPostedUnderItsIdOnTheAppChannel() {
        // Id 7 is passed in the intent, so the same notification object must be stored under 7.
        NotificationManager manager = broadcast(new Intent(context, MyNotificationPublisher.class)
                .putExtra(MyNotificationPublisher.notificationIdKey, 7));
        assertSame(notification, shadowOf(manager).getNotification(7));
        NotificationChannel channel = manager.getNotificationChannel("com.rensalix.chessru");
        assertEquals("Chess", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }

    @Test
    public void notificationWithoutIdIsPostedUnderZero() {
        // No id extra is given, so the notification is found under 0.
        NotificationManager manager = broadcast(new Intent(context, MyNotificationPublisher.class));
        assertSame(notification, shadowOf(manager).getNotification(0));
    }
}
