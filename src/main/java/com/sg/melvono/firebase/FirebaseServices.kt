/*
 * Shows push messages as local notifications, except Leanplum data-only messages, which go to the
 * Leanplum base service, and messages with nothing to display, which are dropped. A displayed
 * notification opens MainActivity with deep_link and news_id carried as extras. A news_id is also
 * recorded in PreferencesStore, and the FlagStore flag is set after posting.
 */
package com.sg.melvono.firebase

import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService
import com.sg.melvono.MainActivity
import app.common.FlagStore
import app.common.NotificationHelper
import app.common.PreferencesStore

class FirebaseServices : LeanplumPushFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val leanplumPushMessageId = remoteMessage.data["lp_version"]

        // Leanplum messages without a notification payload are handed to Leanplum below
        if ((leanplumPushMessageId.isNullOrEmpty() || remoteMessage.notification != null) &&
            remoteMessage.notification?.title.isNullOrBlank() &&
            remoteMessage.notification?.body.isNullOrBlank()) {
            // Returns when title and body are both blank, unless the message has lp_version and no
            // notification payload; for example, a notification with blank title and body is
            // dropped, but lp_version "3" with no notification falls through to super.
            return
        }

        // Check for lp_version
        if (!leanplumPushMessageId.isNullOrEmpty() && remoteMessage.notification == null) {
            // It's a Leanplum message, and there's no notification payload

            super.onMessageReceived(remoteMessage)
        } else {
            // Normal Firebase Cloud Messaging handling
            val notificationHelper = NotificationHelper(this)
            val notificationId = System.currentTimeMillis().toInt()

            // Get deep_link and news_id from data payload
            val deepLink = remoteMessage.data["deep_link"]
            val newsId = remoteMessage.data["news_id"]

            val resultIntent = Intent(this, MainActivity::class.java)
            resultIntent.apply {
                // A distinct action per notification keeps the intents from matching each other,
                // so FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
                action = notificationId.toString()
                putExtra("NEW_NOTIFICATON", true)
                if (!deepLink.isNullOrEmpty()) {
                    putExtra("deep_link", deepLink)
                }

                if (!newsId.isNullOrEmpty()) {
                    PreferencesStore.put("NEW_NOTIFICATON", true)
                    putExtra("news_id", newsId)
                }
            }

            val resultPendingIntent = PendingIntent.getActivity(
                this,
                resultIntent.hashCode(),
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // This branch only runs with a notification payload whose title or body is non-blank,
            // so the empty fallback fills in only the missing one of the two.
            val title = remoteMessage.notification?.title ?: ""
            val body = remoteMessage.notification?.body ?: ""

            val notificationBuilder = notificationHelper.buildNotification(
                title,
                body,
                intent = resultPendingIntent
            )

            notificationHelper.postNotification(notificationBuilder, notificationId)

            FlagStore.instance.setFlag(true)
        }
    }

}
