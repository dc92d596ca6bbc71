/*
 * Lists the app's notification channels, each as string resources for its id and name, plus an
 * optional description and an importance. create registers a channel with the system, and getId
 * resolves the id string that notifications posted to that channel need.
 */
package com.sydara.sydara.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * Defines the app's notification channels
 */
@Keep
enum class AppNotificationChannel(
    @StringRes private val idRes: Int,
    @StringRes private val nameRes: Int,
    @StringRes private val descriptionRes: Int = -1,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
) {
    FAVORITE_NEWS(
        idRes = R.string.notification_channel_id_favorites,
        nameRes = R.string.notification_channel_favorites
    ),
    TOP_OFFERS(
        idRes = R.string.notification_channel_id_top_offers,
        nameRes = R.string.notification_channel_top_offers
    ),
    APP_TIPS(
        idRes = R.string.notification_channel_id_app_tips,
        nameRes = R.string.notification_channel_app_tips
    ),
    CHAT_MESSAGES(
        idRes = R.string.notification_channel_id_chat_messages,
        nameRes = R.string.notification_channel_personal_message
    );

    fun create(context: Context): Unit {
        val name = context.getString(this.nameRes)
        val channel = NotificationChannel(this.getId(context), name, this.importance)
        // descriptionRes defaults to -1, which the takeIf filter skips. No entry here passes a
        // description, so every channel is created without one.
        descriptionRes.takeIf { it > 0 }?.let { channel.description = context.getString(it) }
        // Because of the safe call, a null NotificationManager means the channel is silently not
        // registered.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    /**
     * create also uses this, so the registered channel and any caller use the same resolved id.
     */
    fun getId(context: Context): String {
        return context.getString(idRes)
    }
}
