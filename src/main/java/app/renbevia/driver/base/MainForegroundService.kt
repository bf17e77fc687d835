/*
 * Runs a started service that, on a start action, creates its notification channel, starts the
 * location and offline services and promotes itself to the foreground with an ongoing
 * notification. A stop action, removal of the app's task or destruction of the service stops those
 * services and then the service itself. The companion start and stop send intents tagged with an
 * action string, and onStartCommand picks a branch by that string. The shared isRunning flag is
 * set when the child services start and cleared on stop. Notification id 1 is used both for
 * startForeground and for later notify calls, so each update replaces the foreground notification.
 */
package app.renbevia.driver.base

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.renbevia.driver.R
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.service.OfflineService

import timber.log.Timber

class MainForegroundService : Service() {

    companion object {
        /**
         * Process-wide flag that other code can read: it becomes true in startPersistentServices
         * and false in stop, and it returns to its default of false if the process is recreated.
         */
        var isRunning = false
        private const val ACTION_START = "eld.drive.hos.foreground.start"
        private const val ACTION_STOP = "eld.drive.hos.foreground.stop"

        /**
         * Starting and stopping both go through startService, and only the action string tells
         * onStartCommand which branch to take, so a stop request is also handled in
         * onStartCommand.
         */
        fun start(context: Context) {
            val serviceIntent = Intent(context, MainForegroundService::class.java)
            serviceIntent.action = ACTION_START
            context.startService(serviceIntent)
        }

        fun stop(context: Context) {
            val serviceIntent = Intent(context, MainForegroundService::class.java)
            serviceIntent.action = ACTION_STOP
            context.startService(serviceIntent)
        }
    }

    private val CHANNEL_ID = "main_service_channel"
    private var isConnected = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * When the user swipes the app away from recents, the child services are stopped and the
     * notification is removed instead of being left running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an intent with no action matches neither branch, so the service only
        // reposts the notification.
        val action = intent?.action
        if (action == ACTION_START) {
            start()
        } else if (action == ACTION_STOP) {
            stop()
        }
        updateNotification()
        // START_STICKY asks the system to recreate the service after it has been killed, which is
        // when the null intent above can arrive.
        return START_STICKY
    }

    private fun start() {
        Timber.tag("MainService").e ("MainService Start")
        // The channel must exist before a notification is posted on it, so it is created before
        // startForeground.
        createNotificationChannel()
        startPersistentServices()
        startForeground(1, getNotification())
    }

    private fun stop() {
        // The flag is cleared first, so anyone reading it sees false while the child services are
        // shutting down.
        isRunning = false
        LocationService.stop(this)
        OfflineService.stop(this)
        stopSelf()
        Timber.tag("MainService").e("MainService stop")
    }

    private fun startPersistentServices() {
        isRunning = true
        Timber.tag("MainService").e ("Service running")
        LocationService.start(this)
        OfflineService.start(this)
    }

    @SuppressLint("MissingPermission")
    private fun updateEldStatus() {
        // The result is true only when the value is exactly true, so a null value counts as not
        // connected.
        this.isConnected =  EldService.isEldConnected.value == true
        updateNotification()
    }

    private fun getNotification(): Notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.app_logo)
        .setContentText(resources.getString(R.string.app_name) + " is Active")
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()

    private fun updateNotification() {
        // Reusing id 1 replaces the foreground notification instead of adding a second one.
        getSystemService(NotificationManager::class.java).notify(1, getNotification())
    }

    @SuppressLint("WrongConstant")
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(
                CHANNEL_ID,
                "ELD Service",
                NotificationManager.IMPORTANCE_HIGH
            )

        // Configure the notification channel.
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
