/*
 * Posts one-off overtime alerts on a channel that plays the app's own alarm sound. createChannel
 * (API 26+) must run first so the ".overTime" channel exists with that sound. createNotification
 * (API 29+) then looks at the notifications currently shown and posts only when none with the
 * requested id is already on screen. Unlike the service notifications, these alerts can be
 * dismissed and clear themselves when tapped.
 */
package app.renbevia.driver.feat.alert

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import app.renbevia.driver.R

object OverTimeNotification {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun createNotification(context: Context, notificationId: Int, title: String, message: String){
        // The same id string is used in createChannel. The two must stay in sync, or the alert is
        // not posted on the sound-playing channel.
        val CHANNEL_ID = context.packageName + ".overTime"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //prevent duplication
        val notifications = notificationManager.activeNotifications
        // The scan covers only this app's notifications that are showing right now. For example,
        // if id 7 is on screen, a second call with id 7 returns without posting, while a call with
        // id 8 still posts.
        var notifIsActive: StatusBarNotification? = null
        for (i in notifications) {
            if (i.id == notificationId) {
                notifIsActive = i
                break
            }
        }
        if (notifIsActive != null) return

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setOngoing(false)
            .build()
        // The duplicate check above matches against this same notificationId on later calls.
        notificationManager.notify(notificationId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context) {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Alarm usage makes the sound follow the alarm volume rather than the notification volume.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        // Builds an android.resource URI to the raw alarm resource from the package name and its
        // numeric resource id.
        val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alarm)
        val name = "OverTime"
        val NOTIFICATION_CHANNEL_ID = context.packageName + ".overTime"

        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                // A channel's sound is fixed when the channel is first created. Later calls with
                // the same id do not change it, so a different sound would need a new channel id.
                setSound(soundUri, audioAttributes)
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

        notificationManager.createNotificationChannel(mChannel)
    }
}
