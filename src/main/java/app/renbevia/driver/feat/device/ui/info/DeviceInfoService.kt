/*
 * Gathers notification, location and Bluetooth permission and state flags plus the local device
 * time, and posts them with the current user through DeviceRepository.deviceInfo. A send begins
 * when the companion's sendDeviceInfo starts the service with ACTION_SEND and onStartCommand runs
 * the private sendDeviceInfo. Each send disposes the request held in disposable before storing the
 * new one, so only the latest request's callbacks remain subscribed. The service stops itself on a
 * 200 response or on an error, while any other status code leaves it running.
 */
package app.renbevia.driver.feat.device.ui.info

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Started-only service that sends one device and permission snapshot per ACTION_SEND. It stops
 * itself after a 200 response or a request error.
 */
class DeviceInfoService : Service() {

    companion object {
        const val ACTION_SEND = "eld.drive.hos.device.send"

        /**
         * Each call delivers a fresh ACTION_SEND intent, so calling it again while a request is
         * pending replaces that request.
         */
        fun sendDeviceInfo(context: Context) {
            val intent = Intent(context, DeviceInfoService::class.java)
            intent.action = ACTION_SEND
            context.startService(intent)
        }
    }

    private val repository: DeviceRepository by inject()
    private val userRepository: UserRepository by inject()

    //<editor-fold desc="Lifecycle">
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as after a START_STICKY restart, or any other action sends nothing.
        when (intent?.action) {
            ACTION_SEND -> {
                sendDeviceInfo()
            }
        }
        return START_STICKY
    }
    //</editor-fold>

    private fun sendDeviceInfo() {
        // This reports whether the app's notifications are enabled, not a runtime permission
        // grant.
        val isNotificationGranted = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val isLocationFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isLocationCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isLocationEnabled: Boolean
        val isLocationFineEnabled: Boolean
        val isLocationCoarseEnabled: Boolean
        val isLocationBackgroundEnabled: Boolean
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val isLocationBackground = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (!isLocationFine || !isLocationCoarse) {
                    Timber.i("PERMISSION", "Precise location is disabled in Android 12")
                }
                // Because && binds tighter than ||, this is (background && coarse) || coarse,
                // which equals the coarse grant alone: coarse granted with background denied gives
                // true, and coarse denied gives false.
                isLocationEnabled = isLocationBackground &&
                        isLocationCoarse ||
                        isLocationCoarse
                // All four flags sent to the server carry the same value, so the fine and
                // background flags here also follow the coarse grant.
                isLocationFineEnabled = isLocationEnabled
                isLocationCoarseEnabled = isLocationEnabled
                isLocationBackgroundEnabled = isLocationEnabled
            }
            // Below Android 10 every location flag carries the fine-and-coarse grant.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                // For example, fine granted with coarse denied makes all four flags false.
                isLocationEnabled = isLocationFine &&
                        isLocationCoarse
                isLocationFineEnabled = isLocationEnabled
                isLocationCoarseEnabled = isLocationEnabled
                isLocationBackgroundEnabled = isLocationEnabled
            }
            else -> {
                // This branch covers Android 10 and 11, and the same precedence reduces the result
                // to the coarse grant.
                isLocationEnabled = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED &&
                        isLocationCoarse ||
                        isLocationCoarse

                isLocationFineEnabled = isLocationEnabled

                isLocationCoarseEnabled = isLocationEnabled

                isLocationBackgroundEnabled = isLocationEnabled
            }
        }
        // A device without a Bluetooth adapter yields null here, which counts as disabled.
        val isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
        // Android 12 checks the BLUETOOTH_CONNECT runtime permission, and older versions check the
        // BLUETOOTH permission.
        val isBluetoothGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
        }
        // When AppNotificationCenter has published no device value, a default DeviceModel supplies
        // the base for toNetwork.
        var deviceInfo = AppNotificationCenter.device.value ?: DeviceModel(null, true, true)

        this.disposable?.dispose()
        // A user whose _id is null is sent with an empty id string.
        this.disposable = this.repository.deviceInfo(
                this.userRepository.getUser(),
                deviceInfo.toNetwork(
                        this.userRepository.getUser()._id ?: "",
                        EldService.isConnected(),
                        this.deviceTime, true, true,
                        isNotificationGranted, isLocationEnabled,
                        isLocationFineEnabled, isLocationCoarseEnabled,
                        isLocationBackgroundEnabled, isBluetoothGranted,
                        isBluetoothEnabled
                )).subscribe({
            // Any other status code leaves the service running; an error stops it.
            if (it.code() == 200) {
                // Stop service once the info has been sent
                stopSelf()
            }
        }, {
            //Got Error
            Timber.e(it)
            // Without this stop, a failed request would leave the service running until another
            // send succeeds.
            stopSelf()
        })
    }

    /**
     * It formats the current time in the default time zone as year-month-day, a literal T, then
     * 24-hour time to seconds, with no zone offset. A new formatter is built on each access.
     */
    private val deviceTime: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val currentDate = sdf.format(Calendar.getInstance().time)
            return currentDate
        }

    /**
     * This holds the in-flight request so that the next send can cancel it.
     */
    private var disposable: Disposable? = null
}
