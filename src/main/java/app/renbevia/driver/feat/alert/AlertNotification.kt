/*
 * Shows push alerts as system notifications. createChannel registers the alert channel, and
 * createNotification posts to it under the same id. On Android 8 and later a notification for a
 * channel that was never created is not shown, so createChannel must have run first.
 */
package app.renbevia.driver.feat.alert

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat

import app.renbevia.driver.R
import app.renbevia.driver.feat.splash.SplashActivity

/**
 * Posts the alerts the admin sends by push. A tap opens the app and removes the alert.
 */
object AlertNotification {

    fun createNotification(context: Context, title: String, body: String) {
        // Serves as both the notification id and the PendingIntent request code.
        val notificationId = 1200
        // Must match the id registered in createChannel.
        val channelId = context.packageName + ".alert"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, SplashActivity::class.java)
        // FLAG_UPDATE_CURRENT with the fixed request code reuses one PendingIntent; the false
        // argument makes it immutable.
        val pendingIntent = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )
        // From Android 8 the channel's importance, not PRIORITY_HIGH, decides how the alert
        // interrupts.
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // A newer alert replaces the one still showing.
        notificationManager.notify(notificationId, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            context.packageName + ".alert",
            "Alert",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            lightColor = Color.BLUE
            // VISIBILITY_PUBLIC shows the full title and body on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Registering the same id again does not change the importance of a channel that already
        // exists.
        notificationManager.createNotificationChannel(channel)
    }
}
