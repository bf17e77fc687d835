/*
 * Base activity that applies the stored dark-mode choice from DeviceInfoViewModel at creation and
 * offers checks for the runtime and special permissions the app uses. Each check asks the system
 * directly and returns true where the permission does not exist on the running Android version.
 * hasAllPermission joins the checks with short-circuit and, so the first denied one ends it.
 */
package app.renbevia.driver.base

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.renbevia.driver.feat.device.ui.info.DeviceInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : AppCompatActivity() {

    private val viewModel by viewModel<DeviceInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is set before super.onCreate so the delegate already uses it while this
        // activity is created; the setting applies app-wide.
        if (viewModel.isDarkModeOn()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
    }

    fun isDarkModeOn(): Boolean {
        // Reads the night bits of the current configuration rather than the setting stored in the
        // view model.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    fun setIsDarkModeOn(on: Boolean) {
        // Only stores the choice; the mode is applied when onCreate next runs, so the current
        // screen keeps its look.
        viewModel.setDarkModeOn(on)
    }

    fun hasLocationPermission(): Boolean {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
               && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun hasBGLocationPermission(): Boolean {
        // Below Android 10 this reports granted without asking the system.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    fun hasPowerPermission(): Boolean {
        val packageName = packageName
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A null PowerManager counts as exempt, since only an explicit false from
        // isIgnoringBatteryOptimizations fails the check.
        return pm?.isIgnoringBatteryOptimizations(packageName) != false
    }

    fun hasSettingsPermission(): Boolean {
        return Settings.System.canWrite(this)
    }

    fun hasBluetoothPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    fun hasDNDPermission(): Boolean {
        return getSystemService(NotificationManager::class.java)?.isNotificationPolicyAccessGranted == true
    }

    /**
     * Bluetooth is not part of this check; hasBluetoothPermission has to be called on its own.
     */
    fun hasAllPermission(): Boolean {

        return hasLocationPermission()
                && hasBGLocationPermission()
                && hasNotificationPermission()
                && hasPowerPermission()
                && hasSettingsPermission()
                && hasDNDPermission()
    }

}
