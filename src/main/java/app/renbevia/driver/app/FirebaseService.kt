/*
 * Receives push messages and new tokens, and turns each message into one app action chosen by its
 * type field. A message reaches showNotification either through onMessageReceived, which reads the
 * data map, or through the fallback in handleIntent, which reads the same keys from intent extras
 * when the library's dispatch did not call onMessageReceived. The received flag links the two
 * paths: handleIntent clears it, super.handleIntent may set it through onMessageReceived, and the
 * fallback runs only while it is still false. New tokens go straight to the device repository.
 */
package app.renbevia.driver.app

import android.content.Intent

import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.alert.AlertNotification
import app.renbevia.driver.feat.awake.AwakeNotification
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.refresh.ui.RefreshNotification
import app.renbevia.driver.feat.suggested.notification.SuggestedNotification
import app.renbevia.driver.feat.user.logic.UserRepository

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.android.ext.android.getKoinScope

import timber.log.Timber

class FirebaseService : FirebaseMessagingService() {
    /**
     * Resolved from the Koin scope on first use rather than when the service is created, and
     * SYNCHRONIZED makes concurrent first accesses resolve it once.
     */
    private val deviceRepository: DeviceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    private val userRepository: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onNewToken(token: String) {
        deviceRepository.setFirebaseToken(token)
    }

    /** Set when the library's dispatch has handed the message to onMessageReceived. */
    private var received = false

    /**
     * The same keys as in onMessageReceived, read from the raw intent extras, for a message that
     * the library did not hand to onMessageReceived; any missing extra becomes null. Unlike
     * onMessageReceived, exceptions here are not caught.
     */
    override fun handleIntent(intent: Intent?) {
        // Reset before dispatch so that a value left over from an earlier intent cannot suppress
        // the fallback.
        received = false
        super.handleIntent(intent)
        if (received) return
        val type = intent?.extras?.getString("type", null)
        val title = intent?.extras?.getString("title", null)
        val message = intent?.extras?.getString("body", null)
        val logDate = intent?.extras?.getString("logDate", null)
        val alertType = intent?.extras?.getString("alertType", null)
        val highVolume = intent?.extras?.getString("highVolume", null)
        showNotification(type, title, message, alertType, highVolume, logDate)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Set first so that the enclosing handleIntent call skips its fallback for this message.
        received = true
        Timber.i("noti_message : ${remoteMessage.data}")
        val type = remoteMessage.data["type"]
        val title = remoteMessage.data["title"]
        val message = remoteMessage.data["body"]
        val logDate = remoteMessage.data["logDate"]
        val alertType = remoteMessage.data["alertType"]
        val highVolume = remoteMessage.data["highVolume"]

        // An exception while acting on the message is printed and dropped, so it does not escape
        // this callback.
        try {
            showNotification(type, title, message, alertType, highVolume, logDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNotification(
        type: String?,
        title: String?,
        message: String?,
        alertType: String?,
        highVolume: String?,
        logDate: String?,
        isShowRefresh: Boolean = true
    ) {
        // The type is matched ignoring case. A null or unmatched type, such as "1007" or a message
        // with no type key, falls through every branch and does nothing.
        when {
            type.equals("1001", true) -> {
                if (isShowRefresh) {
                    RefreshNotification.createNotification(this)
                    AppNotificationCenter.refresh()
                }
            }
            type.equals("1004", true) -> {
                DeviceInfoService.sendDeviceInfo(this)
            }
            type.equals("1003", true) -> {
                AppNotificationCenter.logOut()
            }
            type.equals("1002", true) -> {
                AlertNotification.createNotification(this, title ?: "", message ?: "")
            }
            type.equals("1005", true) -> {
                AwakeNotification.createNotification(this, alertType, message)
            }
            type.equals("1006", true) -> {
                if (isShowRefresh) {
                    SuggestedNotification.createNotification(
                        this,
                        "Suggested Event",
                        "You have a suggested event to review"
                    )
                    // toLogDate may return null, and then an empty string is stored. The date is
                    // saved before refreshSuggested is called.
                    if (logDate != null) {
                        val formatLogDate = logDate.toLogDate() ?: ""
                        userRepository.suggestedLogDate = formatLogDate
                    }
                    AppNotificationCenter.refreshSuggested()
                }
            }
        }
    }
}
