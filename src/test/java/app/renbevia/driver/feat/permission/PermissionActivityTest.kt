/*
 * Walks the permission screen, reached from Splash, through every prompt in turn, and checks that
 * each status button turns from a red "denied" to a green "granted". answer() stands in for the
 * system's reply to a runtime prompt: it checks the request code and permission list, and grants
 * the permissions in the shadow app only on success. returnFrom() plays the user coming back from
 * a settings screen opened for a result. The order matters: location (code 1) comes before
 * background location (2), then Bluetooth (3) and notifications (4), then battery, write settings
 * and finally Do Not Disturb, after which the screen returns to Splash.
 */
package app.renbevia.driver.feat.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.platform.app.InstrumentationRegistry
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.base.components.BlueStartButton
import app.renbevia.driver.feat.splash.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PermissionActivityTest : AppTest() {

    private fun PermissionActivity.button(id: Int): BlueStartButton = findViewById(id)

    /**
     * Asserts both the label and the card's background colour, and fails on the first mismatch
     * instead of returning a value.
     */
    private fun BlueStartButton.isPainted(text: Int, color: Int) {
        assertEquals(context.getString(text), binding.btnText.text.toString())
        assertEquals(ContextCompat.getColor(context, color), binding.cardView.cardBackgroundColor.defaultColor)
    }

    /** The system's answer to the last permission prompt, after the user granted or denied it. */
    private fun PermissionActivity.answer(code: Int, vararg permissions: String, granted: Boolean = true) {
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(code, request.requestCode)
        assertArrayEquals(permissions, request.requestedPermissions)
        // Grants only on success, so later permission checks by the activity agree with the result
        // array passed in.
        if (granted) shadowOf(app).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission gets the same answer; for the three Bluetooth permissions denied, this
        // is an IntArray of three PERMISSION_DENIED values.
        onRequestPermissionsResult(code, permissions, IntArray(permissions.size) { result })
        idle()
    }

    /** The user comes back from the settings screen that the activity opened for a result. */
    private fun PermissionActivity.returnFrom(action: String) {
        // Skips earlier launches queued for a result until it finds the one with the given action,
        // because the activity may open several settings screens in a row. The loop throws once
        // the queue is empty without a match.
        var started = shadowOf(this).nextStartedActivityForResult
        while (started.intent.action != action) started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
    }

    /** Whether the user allowed "Modify system settings" on its settings screen. */
    private fun allowWriteSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    @Test
    fun asksEachPermissionInTurnPaintsItAndGoesBackToSplash() {
        // Write settings are disallowed before launch, so that status starts out denied.
        allowWriteSettings(false)
        val splash = launch(SplashActivity::class.java)
        val screen = follow(splash, PermissionActivity::class.java)
        screen.button(R.id.btnLocationStatus).isPainted(R.string.denied, R.color.error)
        screen.button(R.id.btnDNDStatus).isPainted(R.string.denied, R.color.error)

        // The location explanation comes first; Continue opens the system prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue).click()
        // Coarse and fine location are asked together under code 1, and the array order must match
        // exactly.
        screen.answer(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        screen.button(R.id.btnLocationStatus).isPainted(R.string.granted, R.color.green)
        // Background location stays denied after foreground location is granted; it gets its own
        // prompt under code 2.
        screen.button(R.id.btnLocationAlwaysStatus).isPainted(R.string.denied, R.color.error)

        screen.answer(2, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        screen.button(R.id.btnLocationAlwaysStatus).isPainted(R.string.granted, R.color.green)

        // A refused Bluetooth prompt that the system won't show again leads to the app's settings page.
        val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN)
        // A refused Bluetooth prompt shows a dialog whose confirm button opens the app's details
        // page in system settings.
        screen.answer(3, *bluetooth, granted = false)
        screen.button(R.id.btnBluetoothStatus).isPainted(R.string.denied, R.color.error)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).click()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        // Tapping the status button asks for Bluetooth again under the same code 3.
        screen.button(R.id.btnBluetoothStatus).click()
        screen.answer(3, *bluetooth)
        screen.button(R.id.btnBluetoothStatus).isPainted(R.string.granted, R.color.green)

        screen.answer(4, Manifest.permission.POST_NOTIFICATIONS)
        screen.button(R.id.btnNotificationStatus).isPainted(R.string.granted, R.color.green)

        // Then the battery optimization and the system settings screens, each in the system's settings.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        screen.returnFrom(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // Write settings are still off, so that button stays denied until the next return.
        screen.button(R.id.btnSettingsStatus).isPainted(R.string.denied, R.color.error)
        allowWriteSettings(true)
        screen.returnFrom(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        screen.button(R.id.btnBatteryStatus).isPainted(R.string.granted, R.color.green)
        screen.button(R.id.btnSettingsStatus).isPainted(R.string.granted, R.color.green)
        screen.button(R.id.btnDNDStatus).isPainted(R.string.denied, R.color.error)
        // Do Not Disturb access is still missing, so the screen stays open.
        assertFalse(screen.isFinishing)

        // "Allow all" opens what is still missing: Do Not Disturb access, on its settings screen.
        screen.button(R.id.acceptAllPerm).click()
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // The policy access screen is opened with a plain start rather than for a result, so the
        // check runs again only when the activity resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen)
        idle()
        screen.button(R.id.btnDNDStatus).isPainted(R.string.granted, R.color.green)
        // Once every status is granted, the activity starts Splash and finishes itself.
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
