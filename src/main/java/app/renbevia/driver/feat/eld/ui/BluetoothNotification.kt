/*
 * Posts a persistent, high-priority alert that asks the user to turn on Bluetooth, and registers
 * the channel that alert uses. Both methods build the channel id from the package name plus
 * ".bluetooth" on their own, so the two strings must stay identical. On Android 8.0 and later,
 * createChannel must run before createNotification, or the alert has no channel to post to.
 * Tapping the alert opens HomeActivity.
 */
package app.renbevia.driver.feat.eld.ui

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

object BluetoothNotification {
    fun createNotification(context: Context) {
        val channelId = "${context.packageName}.bluetooth"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Request code 1102 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent
        // and update it, and the false argument makes it immutable.
        val pendingIntent: PendingIntent? =
            PendingIntentCompat.getActivity(context, 1102, Intent(context, HomeActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT, false)
        // Being ongoing and not auto-cancelled, the alert stays up after a tap, and nothing in
        // this object cancels it.
        val notification = NotificationCompat.Builder(context, channelId).setContentIntent(pendingIntent)
            .setOngoing(true).setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.getString(R.string.turn_on_bluetooth))
            .setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false).setOngoing(true).build()
        // Fixed id 1102 makes each call replace the shown alert instead of adding another.
        notificationManager.notify(1102, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val audioAttributes = AudioAttributes.Builder().build()
        val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}")
        // Android applies sound, importance and lights only when the channel is first created, so
        // calling this again with new values leaves an existing channel unchanged.
        val channel = NotificationChannel(
            "${context.packageName}.bluetooth",
            "TURN ON BLUETOOTH",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(soundUri, audioAttributes)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }
}
