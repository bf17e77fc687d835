/*
 * Checks the device-info report sent to the stub server's update-deviceInfo path. Battery, Do Not
 * Disturb and Bluetooth are arranged first, Home is opened, and DeviceInfoService is run for the
 * first report. Then notifications, location permissions and Bluetooth are turned off. A type-1004
 * push is handed straight to FirebaseService, and the second report must show the change.
 */
package app.renbevia.driver.feat.device

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import app.renbevia.driver.AppTest
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeviceInfoServiceTest : AppTest() {

    /**
     * Reads recorded requests under the store's own lock, the same lock HosTestBase takes when
     * adding events.
     */
    private fun reports(): List<JsonObject> = synchronized(server.store()) {
        server.store().received.filter { it.path == "update-deviceInfo" }.map { it.body.asJsonObject }
    }

    @Test
    fun reportsThePhoneStateWhenHomeOpensAndOnPush1004() {
        // the phone: battery at 45 of 50, Do Not Disturb on (priority), Bluetooth on
        Settings.Global.putInt(app.contentResolver, "zen_mode", 1)
        // Sent sticky, so the broadcast stays available to later readers of
        // ACTION_BATTERY_CHANGED. A level of 45 on a scale of 50 is 0.9, reported as "90.0".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        openHome()
        runServices(DeviceInfoService::class.java)
        waitFor("report") { reports().isNotEmpty() }
        // single() also asserts that opening Home produced exactly one report.
        val first = reports().single()
        assertEquals("driver-1", first["driverId"].asString)
        assertEquals("90.0", first["batteryLevel"].asString)
        assertEquals(true, first["doNotDisturbedPermission"].asBoolean)
        assertEquals(true, first["notificationPermissions"].asBoolean)
        assertEquals(true, first["gpsPermissions"].asBoolean)
        assertEquals(true, first["bluetoothEnabled"].asBoolean)
        assertEquals(false, first["eldConnection"].asBoolean)

        // later the driver turns notifications, location and Bluetooth off; the office asks for the state (push 1004)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // The service is created without a start command, and a data-only message is passed
        // directly to onMessageReceived.
        Robolectric.buildService(FirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@gcm.googleapis.com").addData("type", "1004").build())
        runServices(DeviceInfoService::class.java)
        waitFor("second report") { reports().size == 2 }
        val second = reports()[1]
        assertEquals(false, second["notificationPermissions"].asBoolean)
        assertEquals(false, second["gpsPermissions"].asBoolean)
        assertEquals(false, second["bluetoothEnabled"].asBoolean)
        // Bluetooth off is not a refused permission
        assertEquals(true, second["bluetoothPermissions"].asBoolean)
        // The sticky battery broadcast is unchanged, so the level repeats.
        assertEquals("90.0", second["batteryLevel"].asString)
    }
}
