/*
 * Holds locally gathered device state and converts it into the DeviceNetwork body sent by
 * DeviceApi; the caller supplies permission and connectivity flags at conversion time, while
 * battery level, do-not-disturb and battery-optimization values come from the model.
 */
package app.renbevia.driver.feat.device.logic

import android.os.Build
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.deviceName

data class DeviceModel(
    val batteryLevel: String? = null,
    val drawOverAllowed: Boolean? = false,
    val systemSoundAllowed: Boolean? = false,
    val doNotDisturbedPermission: Boolean? = false,
    val batteryOptimization: Boolean? = false,
) : BaseModel() {

    /**
     * The drawOverAllowed and systemSoundAllowed parameters shadow the same-named properties, so
     * the caller's values are sent and the stored ones are ignored here.
     */
    fun toNetwork(
        driverId: String,
        eldConnection: Boolean,
        phoneTime: String,
        drawOverAllowed: Boolean,
        systemSoundAllowed: Boolean,
        notificationPermissions: Boolean,
        gpsPermissions: Boolean,
        locationSettings: Boolean,
        locationEnabled: Boolean,
        locationPermissions: Boolean,
        bluetoothPermissions: Boolean,
        bluetoothEnabled: Boolean
    ): DeviceNetwork {
        // A null batteryLevel is reported as "100"; the nullable doNotDisturbedPermission and
        // batteryOptimization pass through as stored, and obd2ConnectedStatus, os and the OS
        // release are filled in regardless of input.
        return DeviceNetwork(
            driverId = driverId,
            batteryLevel = batteryLevel ?: "100",
            eldConnection = eldConnection,
            bluetoothEnabled = bluetoothEnabled,
            bluetoothPermissions = bluetoothPermissions,
            notificationPermissions = notificationPermissions,
            gpsPermissions = gpsPermissions,
            locationSettings = locationSettings,
            locationEnabled = locationEnabled,
            drawOverAllowed = drawOverAllowed,
            systemSoundAllowed = systemSoundAllowed,
            doNotDisturbedPermission = doNotDisturbedPermission,
            phoneTime = phoneTime,
            locationPermissions = locationPermissions,
            deviceName = deviceName(),
            batteryOptimization = batteryOptimization,
            null,
            obd2ConnectedStatus = true,
            os = "Android",
            osVersion = Build.VERSION.RELEASE.toString(),
            appVersion = "2.0.9"
        )
    }


}
