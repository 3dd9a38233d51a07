/*
 * Wraps a Context to manage this app's notifications. On Android O and later, constructing it
 * registers three high-importance channels, and buildNotification then prepares a
 * Notification.Builder for one of them. The caller hands that builder and an id to
 * postNotification, which builds and shows it. postNotification and cancelAllNotifications return
 * the helper so calls can be chained.
 */
package app.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.socialgood_foundation.sg_app_android.R
import androidx.core.content.ContextCompat

class NotificationHelper(context: Context) : ContextWrapper(context) {

    private val notificationManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels are registered on every construction; registering an id that already exists does
     * not change its importance or sound, so edits to those settings below reach only devices that
     * have not yet created the channel.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    fun cancelAllNotifications(): NotificationHelper {
        notificationManager.cancelAll()
        return this
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannels() {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationChannels: MutableList<NotificationChannel> = ArrayList()

        NotificationChannel(
            "com.sg.melvono.message_channel",
            "SocialGood message",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            lightColor = Color.RED
            setShowBadge(true)
            setSound(soundUri, null)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }.also { notificationChannels.add(it) }

        NotificationChannel(
            "com.sg.melvono.comment_channel",
            "SocialGood comment",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            lightColor = Color.RED
            setShowBadge(true)
            setSound(soundUri, null)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }.also { notificationChannels.add(it) }

        // This id matches the default channelId of buildNotification; unlike the two channels
        // above, it sets no lights or lockscreen visibility.
        NotificationChannel(
            "SocialGood",
            "SocialGood Notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
            setSound(soundUri, null)
        }.also { notificationChannels.add(it) }

        notificationManager.createNotificationChannels(notificationChannels)
    }

    fun buildNotification(
        title: String,
        body: String,
        autoCancel: Boolean = true,
        intent: PendingIntent? = null,
        channelId: String = "SocialGood"
    ): Notification.Builder {
        // Builders before O have no channel, so channelId is ignored there.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, channelId)
        } else {
            Notification.Builder(applicationContext)
        }
        // The small icon is the same on both branches; only the accent colour depends on Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        } else {
            builder.setSmallIcon(R.drawable.ic_notification)
        }
        intent?.let { builder.setContentIntent(it) }
        // setDefaults(-1) asks for every default (sound, vibration, lights), and priority HIGH
        // only matters below O, where channel importance does not yet apply. The large icon bitmap
        // is decoded from resources on every call, and BigTextStyle lets the full body show when
        // expanded.
        return builder.setContentTitle(title).setContentText(body)
            .setDefaults(-1).setPriority(Notification.PRIORITY_HIGH).setCategory("msg")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.socialgood_launcher
                )
            )
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setAutoCancel(autoCancel)
    }

    fun postNotification(builder: Notification.Builder, id: Int): NotificationHelper {
        // Posting with an id that is still shown replaces that notification rather than adding
        // another.
        notificationManager.notify(id, builder.build())
        return this
    }

    companion object
}
