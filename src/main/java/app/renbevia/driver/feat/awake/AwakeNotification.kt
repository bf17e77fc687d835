/*
 * Posts ongoing, alarm-category notifications for four named alert types and sets up the sound
 * channels they post to. createChannels registers one group and four high-importance channels,
 * each with its own raw sound played under alarm usage. createNotification maps a type string to a
 * notification id and one of those channel ids, then posts a notification whose tap opens
 * HomeActivity with the title and id as extras. The channel ids are built the same way in both
 * methods and must stay in step, and createChannels must run first for a channel's sound and
 * importance to apply.
 */
package app.renbevia.driver.feat.awake

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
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

object AwakeNotification {

    fun createNotification(context: Context, type: String?, title: String?) {

        // Defaults used when type is null or matches no case: id 1000 on the alarm channel, so
        // "Snooze" posts as 1000 while "Alarm Clock" posts as 1001 on the same channel.
        var notificationId = 1000
        var channelFix = context.packageName + ".awake.alarm"

        type?.also {
            // Matching is exact and case-sensitive: "Rooster" gives 1002 and the rooster channel,
            // but "rooster" falls back to the defaults.
            when (it) {
                "Alarm Clock" -> {
                    notificationId = 1001
                    channelFix = context.packageName + ".awake.alarm"
                }
                "Rooster" -> {
                    notificationId = 1002
                    channelFix = context.packageName + ".awake.rooster"
                }
                "Danger" -> {
                    notificationId = 1003
                    channelFix = context.packageName + ".awake.danger"

                }
                "Notification" -> {
                    notificationId = 1004
                    channelFix = context.packageName + ".awake.notification"
                }
            }
        }

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val activityIntent = Intent(context, HomeActivity::class.java)
        activityIntent.putExtra("action", "awake")
        activityIntent.putExtra("body", title)
        // Because the notification is ongoing and not auto-cancelled, removing it later needs this
        // id.
        activityIntent.putExtra("notificationId", notificationId)
        // Each type uses its notification id as request code, so with FLAG_UPDATE_CURRENT only
        // the same type's newer call replaces its extras. The false argument makes it
        // immutable.
        val activityPendingIntent = PendingIntentCompat.getActivity(
            context,
            notificationId,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )

        // The channel id picks the sound and importance, and a channel's settings take precedence
        // over builder values on API 26 and above.
        val builder = NotificationCompat.Builder(context, channelFix)
            .setContentIntent(activityPendingIntent)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setPriority(4)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)  // true for interactive notifications
            .setOngoing(true)  // true for uninterrupted alarm

        val notification = builder.build()

        // Posting with an id already shown replaces that notification, so each type keeps at most
        // one visible entry, and up to five can be shown at once.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Once a channel exists, recreating it with the same id does not change its sound or
     * importance, so edits here only reach fresh installs or channels the user has not yet
     * received.
     */
    fun createChannels(context: Context) {

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelFixGroup = context.packageName + ".awake"
        // Groups the four channels under one heading in the system notification settings.
        val channelGroup = NotificationChannelGroup(channelFixGroup, "Driver Awake")
        notificationManager.createNotificationChannelGroup(channelGroup)

        // Alarm usage makes the channel sounds follow the alarm volume stream rather than the
        // notification volume.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        val uri0 = "android.resource://" + context.packageName + "/" + R.raw.alarm
        val soundUri0: Uri = Uri.parse(uri0)
        // Must equal the id createNotification builds for its matching type.
        val channelFix0 = context.packageName + ".awake.alarm"
        val channel0 = NotificationChannel(channelFix0, "Alarm Notification", NotificationManager.IMPORTANCE_HIGH)
        channel0.group = channelFixGroup
        channel0.setSound(soundUri0, audioAttributes)
        channel0.lightColor = Color.BLUE
        // Public visibility shows the full notification content on a locked screen.
        channel0.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel0)

        val uri1 = "android.resource://" + context.packageName + "/" + R.raw.rooster
        val soundUri1: Uri = Uri.parse(uri1)
        val channelFix1 = context.packageName + ".awake.rooster"
        val channel1 = NotificationChannel(channelFix1, "Rooster Notification", NotificationManager.IMPORTANCE_HIGH)
        channel1.group = channelFixGroup
        channel1.setSound(soundUri1, audioAttributes)
        channel1.lightColor = Color.BLUE
        channel1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel1)

        val uri2 = "android.resource://" + context.packageName + "/" + R.raw.danger
        val soundUri2: Uri = Uri.parse(uri2)
        val channelFix2 = context.packageName + ".awake.danger"
        val channel2 = NotificationChannel(channelFix2, "Danger Notification", NotificationManager.IMPORTANCE_HIGH)
        channel2.group = channelFixGroup
        channel2.setSound(soundUri2, audioAttributes)
        channel2.lightColor = Color.BLUE
        channel2.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel2)

        val uri3 = "android.resource://" + context.packageName + "/" + R.raw.notification
        val soundUri3: Uri = Uri.parse(uri3)
        val channelFix3 = context.packageName + ".awake.notification"
        val channel3 = NotificationChannel(channelFix3, "Notification Alert", NotificationManager.IMPORTANCE_HIGH)
        channel3.group = channelFixGroup
        channel3.setSound(soundUri3, audioAttributes)
        channel3.lightColor = Color.BLUE
        channel3.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel3)
    }
}
