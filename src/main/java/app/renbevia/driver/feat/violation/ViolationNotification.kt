/*
 * Posts high-priority alerts on a single channel whose id is the package name plus ".violation".
 * createChannel must have registered that channel first, since on Android 8.0 and later a
 * notification posted to a missing channel is not shown. Tapping an alert opens HomeActivity and
 * dismisses the alert.
 */
package app.renbevia.driver.feat.violation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat

import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity

/**
 * Alerts the driver when an HOS limit is exceeded. Each title (one per regulation) keeps its own
 * notification id, so a drive violation does not replace a break violation still showing.
 */
object ViolationNotification {

    fun createNotification(context: Context, title: String, text: String) {
        // The title's hash serves as both the notification id and the PendingIntent request code,
        // so posting the same title again replaces the earlier alert and its intent; two titles
        // with equal hashes would also replace each other.
        val notificationId = title.hashCode()
        val channelId = context.packageName + ".violation"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, HomeActivity::class.java)
        // The final false makes the PendingIntent immutable; FLAG_UPDATE_CURRENT refreshes an
        // existing intent with the same request code.
        val pendingIntent = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setOngoing(false)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        // Points the channel's sound at the raw resource by its package and numeric id.
        val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.danger)
        val channel = NotificationChannel(
            context.packageName + ".violation",
            "Violation",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(soundUri, audioAttributes)
            lightColor = Color.RED
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Creating an existing channel id again leaves its sound and importance as first set; only
        // changes such as the name apply.
        notificationManager.createNotificationChannel(channel)
    }
}
