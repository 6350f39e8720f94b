/*
 * Posts a notification that arrives packed inside a broadcast Intent. onReceive reads the
 * Notification and its id from the extras named by the two static keys, makes sure a channel
 * exists on Android 8.0 and later, and hands both to the system NotificationManager.
 */
package com.rensalix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.rensalix.chessru.R;

public class MyNotificationPublisher extends BroadcastReceiver {


    /**
     * The sender must store a Parcelable Notification under this extra name and an int id under
     * the next one.
     */
    public static String notificationKey = "notification";
    public static String notificationIdKey = "notification-id";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = intent.getParcelableExtra(notificationKey);
            // A missing id falls back to 0, so such posts replace one another.
            int id = intent.getIntExtra(notificationIdKey, 0);
            // From API 26 a notification needs a channel; this channel's id is the package name,
            // so the posted notification must name that id to be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            notificationManager.notify(id, notification);

        }catch (RuntimeException e){
            // Runtime failures, such as a bad extra, are logged rather than thrown, so the
            // broadcast ends without a post instead of crashing the app.
            Log.e("MyNotificationPublisher", "Notification not posted", e);
        }
    }
}
