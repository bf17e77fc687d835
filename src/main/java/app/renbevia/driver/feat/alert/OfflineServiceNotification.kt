/*
 * Builds the notification and channel that signal the app is still running in the background.
 * createChannel registers a high-importance ".offlineService" channel keyed by the package name.
 * createNotification returns an ongoing, unposted notification on that same channel id, so the
 * channel is expected to be registered before the notification is displayed. Both methods need API
 * 26 or later.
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

object OfflineServiceNotification {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotification(context: Context) : Notification {
        // This is kept identical to the id in createChannel. For a package a.b it is
        // "a.b.offlineService".
        val CHANNEL_ID = context.packageName + ".offlineService"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentText("App is running.")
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
        val name = "Offline Service"
        val NOTIFICATION_CHANNEL_ID = context.packageName + ".offlineService"

        // The channel's importance governs behaviour on API 26 and later; setPriority only matters
        // on older systems.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

        // A second call with the same id reuses the existing channel, so this can safely run more
        // than once.
        notificationManager.createNotificationChannel(mChannel)
    }
}
