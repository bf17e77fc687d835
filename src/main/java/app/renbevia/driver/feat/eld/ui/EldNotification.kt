/*
 * Shows one persistent notification for ELD connection status and registers its channel. The text,
 * large icon and tap target all depend on isConnected. A tap opens HomeActivity when connected and
 * EldActivity when disconnected. Every post uses id 1302, so a new status replaces the old one.
 * The channel id is the package name plus ".eld" and is built separately in two places, so the
 * copies must match. On Android 8.0 and later, createChannel must run before the first post.
 */
package app.renbevia.driver.feat.eld.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.content.ContextCompat

import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity

object EldNotification {
    fun createNotification(context: Context, isConnected: Boolean) {
        val channelId = "${context.packageName}.eld"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Request code 1302 is shared by both targets, and because the intents differ in
        // component, each target keeps its own PendingIntent.
        val pendingIntent: PendingIntent? = PendingIntentCompat.getActivity(context, 1302,
            if (isConnected) Intent(context, HomeActivity::class.java) else Intent(context, EldActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )

        // The result is the app name, then a space, then the connected or disconnected string.
        val notificationText =
            if (isConnected) context.resources.getString(R.string.app_name) + " ${context.getString(R.string.eld_is_connected)}"
            else context.resources.getString(R.string.app_name) + " ${context.getString(R.string.eld_is_disconnected)}"
        // setLargeIcon needs a Bitmap, so the bluetooth drawable is rasterised first.
        val notificationImage = getBitmapFromDrawable(
            context, if (isConnected) R.drawable.ic_bluetooth_on else
                R.drawable.ic_bluetooth_off
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentText(notificationText)
            .setLargeIcon(notificationImage)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()

        notificationManager.notify(1302, notification)
    }

    /**
     * The bitmap takes the drawable's intrinsic size, so the drawable must report a positive width
     * and height or createBitmap throws, and a missing resource fails at the !! assertion.
     */
    private fun getBitmapFromDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set before drawing, because without them the drawable would paint nothing
        // onto the canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val audioAttributes = AudioAttributes.Builder().build()
        val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}")
        // Android applies sound, importance and lights only when the channel is first created, and
        // later calls keep the existing channel's settings.
        val channel = NotificationChannel(
            "${context.packageName}.eld",
            "ELD Status",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(soundUri, audioAttributes)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }
}
