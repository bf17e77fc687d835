/*
 * Describes one device status report for a driver: battery level, connection and permission flags,
 * settings flags, phone time, and OS and app versions. DeviceRepository.deviceInfo passes it to
 * the device API call, together with the user's auth token and device id.
 */
package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseModel

/**
 * Every field is nullable, with flags defaulting to false and text fields to null, so an omitted
 * flag reads as false rather than null.
 */
data class DeviceNetwork(
    val driverId: String? = null,
    val batteryLevel: String? = null,
    val eldConnection: Boolean? = false,
    val bluetoothEnabled: Boolean? = false,
    val bluetoothPermissions: Boolean? = false,
    val notificationPermissions: Boolean? = false,
    val gpsPermissions: Boolean? = false,
    val locationSettings: Boolean? = false,
    val locationEnabled: Boolean? = false,
    val drawOverAllowed: Boolean? = false,
    val systemSoundAllowed: Boolean? = false,
    val doNotDisturbedPermission: Boolean? = false,
    val phoneTime: String? = null,
    val locationPermissions: Boolean? = false,
    val deviceName: String? = null,
    val batteryOptimization: Boolean? = false,
    val wifiPermission: String? = null,
    val obd2ConnectedStatus: Boolean? = false,
    val os: String? = null,
    val osVersion: String? = null,

    val appVersion: String? = null,

    ): BaseModel()
