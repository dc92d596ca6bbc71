/*
 * Maps each notification type number to a builder factory. Each constant passes its channel to
 * buildNotification and returns the NotificationCompat.Builder that results, for the caller to
 * fill in.
 */
package com.sydara.sydara.notification

import android.content.Context
import app.imaging.buildNotification
import androidx.core.app.NotificationCompat

enum class NotificationTemplate(val typeId: Int) {
    CHAT_MESSAGE(typeId = 0x1) {
        override fun build(context: Context): NotificationCompat.Builder {
            return buildNotification(
                context = context,
                channel = AppNotificationChannel.CHAT_MESSAGES
            )
        }
    },

    CAROUSEL(typeId = 0x2) {
        override fun build(context: Context): NotificationCompat.Builder {
            return buildNotification(
                context = context,
                channel = AppNotificationChannel.FAVORITE_NEWS
            )
        }
    },

    /**
     * Uses the same chat channel as CHAT_MESSAGE, so both types share that channel's user
     * settings.
     */
    SHOPPING_INVITE(typeId = 0x3) {
        override fun build(context: Context): NotificationCompat.Builder {
            return buildNotification(
                context = context,
                channel = AppNotificationChannel.CHAT_MESSAGES
            )
        }
    };

    abstract fun build(context: Context): NotificationCompat.Builder
}
