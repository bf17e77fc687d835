/*
 * Posts a persistent, high-priority, alarm-category notification that opens the splash screen with
 * an "action" extra of "refresh". The channel it uses plays a bundled sound with alarm usage. Both
 * methods build the same channel id from the package name plus ".refresh". On Android versions
 * with channels, createChannel must therefore run before createNotification, or the notification
 * is not shown.
 */
package app.renbevia.driver.feat.refresh.ui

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
import app.renbevia.driver.feat.splash.SplashActivity

object RefreshNotification {

    fun createNotification(context: Context) {
        // This one id is both the notify id and the PendingIntent request code. Each call
        // therefore replaces the earlier notification and updates the earlier intent instead of
        // adding new ones.
        val notificationId = 1100
        val channelId = context.packageName + ".refresh"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("action", "refresh")
        // The final false asks for an immutable PendingIntent, and FLAG_UPDATE_CURRENT swaps in
        // the latest extras on the existing one.
        val pendingNote = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingNote)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle("Refresh")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    fun createChannel(context: Context) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes: AudioAttributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()

        // Raw sound resource referenced by its numeric id
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/2131886085")

        val importance = NotificationManager.IMPORTANCE_HIGH

        // Once a channel with this id exists, creating it again cannot change its sound or
        // importance. Changes here reach only installs where the channel does not exist yet.
        val notificationChannel = NotificationChannel(
            context.packageName + ".refresh",
            "Refresh Notification",
            importance
        )
        notificationChannel.setSound(soundUri, audioAttributes)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mNotificationManager.createNotificationChannel(notificationChannel)
    }
}
