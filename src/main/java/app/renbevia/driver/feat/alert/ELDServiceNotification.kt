/*
 * Builds the notification and its channel for the ELD background service. createChannel registers
 * a high-importance channel whose id is the package name plus ".eldService". createNotification
 * builds an ongoing notification bound to that same id, so the channel should exist before the
 * notification is shown. Both methods need API 26 or later. The notification is only returned, not
 * posted, so the caller decides how it is shown.
 */
package app.renbevia.driver.feat.alert

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import app.renbevia.driver.R

object ELDServiceNotification {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotification(context: Context) : Notification {
        // This must equal the id built in createChannel character for character. For a package
        // named a.b it is "a.b.eldService".
        val CHANNEL_ID = context.packageName + ".eldService"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentText("ELD service running in background")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_ALARM)
            .setAutoCancel(false)
            .build()
        return notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = "ELD Service"
        val NOTIFICATION_CHANNEL_ID = context.packageName + ".eldService"

        // High importance lets the notification make noise and appear prominently. On API 26 and
        // later it is the channel's importance, not the builder's priority, that takes effect.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

        // Calling this again with the same id does not create a second channel, so running it on
        // every start is harmless.
        notificationManager.createNotificationChannel(mChannel)
    }
}
