/*
 * Walks the driver through a fixed sequence of permission and system-setting grants, and shows the
 * state of each one on a status screen. checkAndRequestPermission finds the first missing grant in
 * this order: location, background location, Bluetooth, notifications, battery optimization
 * exemption, Do Not Disturb access, then system-settings write. Each runtime request's result
 * arrives in onRequestPermissionsResult; on a grant it repaints the screen and requests the next
 * runtime permission, and on a denial it shows either a rationale dialog that asks again or a
 * dialog that opens the app's settings page. Grants made on system settings screens come back
 * through the two activity result launchers or through onResume, and every one of these paths
 * calls check(), which repaints each status button and, once hasAllPermission() is true, starts
 * SplashActivity and finishes this activity.
 */
package app.renbevia.driver.feat.permission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.databinding.LocationInfoLayoutBinding
import app.renbevia.driver.databinding.PermissionActivityBinding
import app.renbevia.driver.databinding.StoredEventAlertDialogBinding
import app.renbevia.driver.feat.splash.SplashActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionActivity : BaseActivity() {
    /**
     * View binding assigned in onCreate and read by check(). onCreate must run before any call to
     * check(), which holds because onResume always follows onCreate.
     */
    private lateinit var content: PermissionActivityBinding
    /**
     * Request codes 1 to 4 tie each requestPermissions call to its branch in
     * onRequestPermissionsResult. The rationale dialog reuses the same codes, so a repeated
     * request lands in the same branch as the first one.
     */
    private val REQ_LOCATION_PERMISSION = 1
    private val REQ_BG_LOCATION_PERMISSION = 2
    private val REQ_BLUETOOTH_PERMISSION = 3
    private val REQ_NOTIFICATION_PERMISSION = 4
    /**
     * Runs on first display and again on each return from a settings screen or system prompt.
     * Grants made outside the app therefore repaint the status buttons and can end this activity
     * through check().
     */
    override fun onResume() {
        super.onResume()
        check()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = PermissionActivityBinding.inflate(layoutInflater)
        setContentView(content.root)

        // Starts the chain as soon as the screen is created. The button repeats it and asks for
        // whichever grant is missing first at the moment of the tap.
        checkAndRequestPermission()
        content.acceptAllPerm.setOnClickListener {
            checkAndRequestPermission()
        }
    }

    /**
     * Asks for at most one grant per call: the first missing one in this order. Example: location
     * and background location are held but Bluetooth is not, so only requestBluetoothPermission
     * runs, and the notification step waits for its result. When every earlier check passes, the
     * call falls through to requestScreenOptimization, which has no has-check of its own here.
     */
    private fun checkAndRequestPermission() {
        if (!hasLocationPermission()) {
            showRequestLocationPermDialog()
        } else if (!hasBGLocationPermission()) {
            requestBackgroundLocationPermission()
        } else if (!hasBluetoothPermission()) {
            requestBluetoothPermission()
        } else if (!hasNotificationPermission()) {
            requestNotificationPermission()
        } else if (!hasPowerPermission()){
            requestBatteryOptimization()
        }
        else if (!hasDNDPermission()){
            requestDNDPermission()
        }
        else{
            requestScreenOptimization()
        }
    }

    /**
     * Asks for coarse and fine location together when either one is missing. When both are already
     * held, no prompt appears and no result callback follows.
     */
    private fun requestLocationPermission() {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), REQ_LOCATION_PERMISSION
                )
            }
        }

    /**
     * Before Android Q (API 29) there is no separate background-location permission, so on those
     * versions nothing is requested and no result callback arrives.
     */
    private fun requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    REQ_BG_LOCATION_PERMISSION
                )
            }
        }
    }

    /**
     * Asks only on Android S (API 31) and above, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
     * runtime permissions. BLUETOOTH_ADMIN goes in the same array, but only the first two are
     * checked before asking.
     */
    private fun requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ), REQ_BLUETOOTH_PERMISSION
                )
            }
        }
    }

    /**
     * POST_NOTIFICATIONS exists from API 33. On older versions nothing is asked, so no result
     * arrives to move the chain on; only a later tap or onResume continues it.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQ_NOTIFICATION_PERMISSION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each branch reads only grantResults[0], which is the first permission in the array sent
        // with that code: COARSE for location and BLUETOOTH_SCAN for Bluetooth. The system
        // delivers an empty array when the prompt is interrupted. Three branches treat that as a
        // denial, while the background-location branch does nothing with it.
        when (requestCode) {
            REQ_LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repaints the statuses before moving on. If hasAllPermission() already holds,
                    // check() may start SplashActivity and finish this activity at this point.
                    check()
                    requestBackgroundLocationPermission()
                } else {
                    // shouldShowRequestPermissionRationale is true after an ordinary denial and
                    // false once the system stops showing the prompt. In the false case the user
                    // is sent toward the app's settings page instead of being asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        showPermissionRationale(
                            "Location Permission Needed",
                            "This app requires location access to function properly. Please grant the necessary permissions.",
                            "ACCESS_FINE_LOCATION"
                        )
                    } else {
                            showSettingsDialog(
                                "Please enable location permissions in settings to use this feature.",
                                "ACCESS_FINE_LOCATION"
                            )

                    }
                }
            }

            REQ_BG_LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        check()

                        // Moves on to the next runtime step, which does nothing below Android S.
                        requestBluetoothPermission()
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        ) {
                            showPermissionRationale(
                                "Permission Needed",
                                "This app requires background location access to provide accurate location updates.",
                                "ACCESS_BACKGROUND_LOCATION"
                            )
                        } else {
                                showSettingsDialog(
                                    "Please enable background location permission in settings to use this feature.",
                                    "ACCESS_BACKGROUND_LOCATION"
                                )
                        }
                    }
                }
            }

            REQ_BLUETOOTH_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    check()
                    // Moves on to the notification step, which does nothing below API 33.
                    requestNotificationPermission()
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    ) {
                        showPermissionRationale(
                            "Bluetooth Permission Needed",
                            "This app requires Bluetooth permissions to connect and scan for devices.",
                            "BLUETOOTH_CONNECT"
                        )
                    } else {
                            showSettingsDialog(
                                "Please enable Bluetooth permissions in settings to use this feature.",
                                "BLUETOOTH_CONNECT"
                            )
                    }
                }
            }

            REQ_NOTIFICATION_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, continue with battery optimization
                    check()
                    // The battery exemption is requested through batteryListener, whose callback
                    // continues to the screen-timeout step.
                    requestBatteryOptimization()

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        showPermissionRationale(
                            "Notification Permission Needed",
                            "This app requires notification permissions to send alerts and updates.",
                            "POST_NOTIFICATIONS"
                        )

                    } else {
                            showSettingsDialog(
                                "Please enable notification permissions in settings to use this feature.",
                                "POST_NOTIFICATIONS"
                            )
                    }
                }
            }
        }
    }

    /**
     * Builds a custom-layout dialog. Its confirm button re-sends the request named by type, with
     * that request's original code, so the outcome returns to the matching branch of
     * onRequestPermissionsResult. A type string outside the four cases only closes the dialog.
     */
    private fun showPermissionRationale(title: String, message: String, type: String) {
        val builder = AlertDialog.Builder(this)
        val binding = StoredEventAlertDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(binding.root)

        // Set dialog content

        binding.tvDialogHeading.text = title
        binding.tvMessageTxt.text = message
        binding.btnConfirm.text = "Okay"

        val dialog = builder.create()

        // Set dialog background
        val color = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT), resources.getDimension(R.dimen._25sdp).toInt(), 0,
            resources.getDimension(R.dimen._25sdp).toInt(), 0
        )
        // The window background is a transparent fill inset by the _25sdp dimension on the left
        // and right only, and zero on top and bottom, so the inflated layout is drawn with side
        // margins.
        dialog.window?.setBackgroundDrawable(color)

        binding.btnConfirm.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
            when (type) {
                "POST_NOTIFICATIONS" -> {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQ_NOTIFICATION_PERMISSION
                    )
                }
                "BLUETOOTH_CONNECT" -> {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADMIN
                        ), REQ_BLUETOOTH_PERMISSION
                    )

                }

                "ACCESS_BACKGROUND_LOCATION" -> {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        REQ_BG_LOCATION_PERMISSION
                    )
                }

                "ACCESS_FINE_LOCATION" -> {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), REQ_LOCATION_PERMISSION
                    )
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shown when the runtime prompt will no longer appear. It reuses the same dialog layout and
     * inset background as the rationale dialog, but its confirm button leaves the app for the
     * system settings page.
     */
    private fun showSettingsDialog(message: String, type: String) {
        val builder = AlertDialog.Builder(this)
        val binding = StoredEventAlertDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(binding.root)

        // Set dialog content

        binding.tvDialogHeading.text = title
        binding.tvMessageTxt.text = message
        binding.btnConfirm.text = "Go to Settings"

        val dialog = builder.create()

        // Set dialog background
        val color = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT), resources.getDimension(R.dimen._25sdp).toInt(), 0,
            resources.getDimension(R.dimen._25sdp).toInt(), 0
        )
        dialog.window?.setBackgroundDrawable(color)

        binding.btnConfirm.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
            // No result launcher is used here. Any grant made in settings shows up through check()
            // in onResume when the user comes back.
            openAppSettings()

        }

        binding.btnCancel.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Opens this package's own details page, using a package-scheme URI built from parts with a
     * null fragment.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Launches the system exemption prompt only when a PowerManager is available and the package
     * is not already exempt. Otherwise nothing starts, batteryListener never fires, and the
     * screen-timeout step is not reached from this call.
     */
    private fun requestBatteryOptimization() {
        val intent = Intent()
        val packageName = packageName
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (pm!=null && !pm.isIgnoringBatteryOptimizations(packageName)){
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            batteryListener.launch(intent)
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction. This meets the
     * library rule that registerForActivityResult be called before the activity reaches STARTED.
     */
    private val screenListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both outcomes repaint the statuses, so the write-settings grant is read back
                // from the system rather than from resultCode.
                check()
            } else {
                check()
            }
        }

    /**
     * Both outcomes continue to requestScreenOptimization, so a declined exemption does not stop
     * the sequence.
     */
    private val batteryListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The user granted the battery optimization exception
                requestScreenOptimization()
            } else {
                // The user denied the battery optimization exception
                requestScreenOptimization()
            }
        }

    /**
     * Without write-settings access, this opens the system page for this package through
     * screenListener. With that access, it writes the screen-off timeout directly and repaints.
     */
    private fun requestScreenOptimization() {
        try {
            if (!this.let { Settings.System.canWrite(it) }) {
                val mIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                mIntent.data = Uri.parse("package:" + packageName)
                screenListener.launch(mIntent)
            } else {
                // Set the screen-off timeout to 14 hours.
                Settings.System.putInt(
                    this?.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    3600000 * 14
                )
                // The timeout written just above is 3,600,000 ms × 14 = 50,400,000 ms, which is
                // well inside Int range.
                check()
            }
        } catch (e: Settings.SettingNotFoundException) {
            // On SettingNotFoundException the user sees a long toast and check() still runs, so
            // the screen repaints either way.
            Toast.makeText(
                this,
                "Screen time will not working because of settings",
                Toast.LENGTH_LONG
            ).show()
            check()

        }
    }

    /**
     * Do Not Disturb access is granted on its own settings screen, not through a runtime prompt.
     * onResume runs check() when the user returns.
     */
    private fun requestDNDPermission() {
        // No screen opens when the notification service is missing or access is already granted.
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (nm != null && !nm.isNotificationPolicyAccessGranted) {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    /**
     * Repaints all seven status buttons from the has-checks, then moves on to SplashActivity when
     * hasAllPermission() is true. It runs from onResume, after each granted runtime result and
     * from both launchers, so it runs many times per visit. Each denied button gets a fresh click
     * listener that retries only that one grant.
     */
    private fun check() {

        // Location status
        hasLocationPermission().let {
            if (it) {
                content.btnLocationStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnLocationStatus.apply {
                    setBgColor(R.color.error)
                    text =getString(R.string.denied)

                    // The denied location button opens the explanation dialog first instead of
                    // showing the system prompt directly.
                    setOnClickListener {
                        showRequestLocationPermDialog()
                    }
                }
            }
        }

        // BG Location status
        hasBGLocationPermission().let {
            if (it) {
                content.btnLocationAlwaysStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnLocationAlwaysStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    setOnClickListener {
                        requestBackgroundLocationPermission()
                    }
                }
            }
        }

        // Power status
        hasPowerPermission().let {
            if (it) {
                content.btnBatteryStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString( R.string.granted)
                }
            } else if (!it) {
                content.btnBatteryStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    setOnClickListener {
                        requestBatteryOptimization()
                    }
                }
            }
        }

        // Setting status
        hasSettingsPermission().let {
            if (it) {
                content.btnSettingsStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnSettingsStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    // The retry for the settings row goes to requestScreenOptimization, the same
                    // step that ends checkAndRequestPermission.
                    setOnClickListener {
                        requestScreenOptimization()
                    }
                }
            }
        }

        // Notification status
        hasNotificationPermission().let {
            if (it) {
                content.btnNotificationStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnNotificationStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    setOnClickListener {
                        requestNotificationPermission()
                    }
                }
            }
        }

        // Bluetooth status
        hasBluetoothPermission().let {
            if (it) {
                content.btnBluetoothStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnBluetoothStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    setOnClickListener {
                        requestBluetoothPermission()
                    }
                }
            }
        }

        // DND status
        hasDNDPermission().let {
            if (it) {
                content.btnDNDStatus.apply {
                    setBgColor(R.color.green)
                    text = context.getString(R.string.granted)
                }
            } else if (!it) {
                content.btnDNDStatus.apply {
                    setBgColor(R.color.error)
                    text = getString(R.string.denied)
                    setOnClickListener {
                        // Opens the Do Not Disturb access screen, and the result is read again
                        // when onResume calls check().
                        requestDNDPermission()
                    }
                }
            }
        }

        // finish() removes this screen, so Back from SplashActivity does not return to the
        // permission list.
        if (hasAllPermission()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

    }

    /**
     * Explanation dialog shown before the system location prompt. Both checkAndRequestPermission
     * and the denied location status button open it.
     */
    private fun showRequestLocationPermDialog() {
        val binding: LocationInfoLayoutBinding =
            LocationInfoLayoutBinding.inflate(layoutInflater)

        val builder: AlertDialog.Builder =
            MaterialAlertDialogBuilder(this, R.style.AppDialogTheme2)
                .setView(binding.getRoot())

        val dialog = builder.create()
        dialog.show()



        // Continue closes the dialog and then asks for coarse and fine location, whose result goes
        // to the REQ_LOCATION_PERMISSION branch.
        binding.buttonContinue.setOnClickListener {
            dialog.dismiss()
            requestLocationPermission()
        }


        // Deny only closes the dialog and requests nothing, so the location status stays denied
        // until the next tap or resume.
        binding.buttonDeny.setOnClickListener { view->
            dialog.dismiss()
        }

        // Clears the default window background so only the inflated layout's own drawing is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
