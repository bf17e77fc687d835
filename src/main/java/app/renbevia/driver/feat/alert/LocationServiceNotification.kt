/*
 * Builds the notification and its channel for the location background service. createChannel
 * registers a high-importance ".locationService" channel under the app's package name.
 * createNotification builds an ongoing notification on that same channel id and returns it
 * unposted for the caller to use. Both methods require API 26 or later, and the channel should be
 * registered first.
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

object LocationServiceNotification {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotification(context: Context) : Notification {
        // This must match the channel id in createChannel exactly. For a package a.b it reads
        // "a.b.locationService".
        val CHANNEL_ID = context.packageName + ".locationService"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentText("Location service running in background")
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
        val name = "Location Service"
        val NOTIFICATION_CHANNEL_ID = context.packageName + ".locationService"

        // On API 26 and later the channel's importance, not the builder's priority, decides how
        // intrusive the notification is.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

        // Repeating this call with an existing id leaves a single channel in place rather than
        // adding another.
        notificationManager.createNotificationChannel(mChannel)
    }
}
