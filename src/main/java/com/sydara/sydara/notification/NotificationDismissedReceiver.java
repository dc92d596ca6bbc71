/*
 * Logs an "app_notification_dismiss" event with the notification's channel when the broadcast
 * intent is flagged as a push notification; any other broadcast is ignored.
 */
package com.sydara.sydara.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.search2.EventLogger;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("is_push_notification", false)) {
            // If the channel extra is absent, the event is logged with a null channel.
            String notificationChannel = intent.getStringExtra("notification_channel");
            Bundle bundle = new Bundle();
            bundle.putString("channel", notificationChannel);
            dates.DateUtils2.INSTANCE.logEvent("app_notification_dismiss", bundle);
        }
    }
}
