/*
 * Shows the app's alert for a suggested event and sets up the sound channel that alert plays on.
 * createChannels registers a high-importance channel whose sound is a raw resource played with
 * alarm usage. createNotification posts to the channel whose id is built the same way from the
 * package name. On Android 8.0 and later a notification posted to a channel that does not exist is
 * not shown, so createChannels has to run first. A tap opens HomeActivity with the action, body
 * and notification id as extras.
 */
package app.renbevia.driver.feat.suggested.notification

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

object SuggestedNotification {
    private const val SUGGESTED_ID = 5000

    fun createNotification(context: Context, title: String, body: String) {
        // This id must match the one built in createChannels, or the notification goes to a
        // channel that was never set up.
        val channelId = context.packageName + ".suggested"

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        val resultIntent = Intent(context, HomeActivity::class.java)
        resultIntent.putExtra("action", "suggested")
        resultIntent.putExtra("body", body)
        // Auto-cancel is off, so a tap does not dismiss the notification; the id travels in the
        // intent so the opened screen has it.
        resultIntent.putExtra("notificationId", SUGGESTED_ID)
        // The request code is fixed, and FLAG_UPDATE_CURRENT writes each new call's extras into
        // the existing PendingIntent, so a tap always delivers the latest body; the last argument
        // makes it immutable.
        val resultPendingIntent = PendingIntentCompat.getActivity(
            context, 1502,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(4)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(false)
                .setOngoing(false)
        // The fixed id means each call replaces the notification already shown instead of adding a
        // second one.
        manager.notify(SUGGESTED_ID, builder.build())
    }

    /**
     * Once a channel exists, registering it again does not change its sound or importance, so
     * edits to those values here do not reach installs that already created it.
     */
    fun createChannels(context: Context) {
        // create android channel
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        // Builds a resource URI from the numeric id of the raw alert sound in this package.
        val sound = Uri.parse("android.resource://${context.packageName}/${R.raw.alert}")

        val channel = NotificationChannel(
            context.packageName + ".suggested",
            "Suggested Events",
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.setSound(sound, audioAttributes)

        // Configure the notification channel.
        channel.lightColor = Color.BLUE
        // Public visibility shows the full title and body on a locked screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }
}
