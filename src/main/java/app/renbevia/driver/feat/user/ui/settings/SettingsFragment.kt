/*
 * Shows a settings screen inside HomeActivity that lists device and permission state, the driver's
 * profile and the allowed driving modes. Device state is read once when the view is created, while
 * a battery broadcast receiver refreshes the battery level, location permission label and clock
 * for as long as the view exists. Profile values come from the activity-scoped RefreshViewModel's
 * settings, which are rendered at once and again on every change. The receiver is registered in
 * onViewCreated and unregistered in onDestroyView, and two buttons either reset the ELD pairing or
 * hand off to the activity's logout.
 */
package app.renbevia.driver.feat.user.ui.settings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.SettingsFragmentBinding
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.SettingData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseFragment() {

    private val refreshViewModel: RefreshViewModel by activityViewModel()

    private var _binding: SettingsFragmentBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Colors from the layout, saved before any settings are applied so an "allowed" row can get
     * its original color back after being grayed out.
     */
    private var manualDrivingColors: ColorStateList? = null
    private var personalConveyColors: ColorStateList? = null
    private var yardMoveColors: ColorStateList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as HomeActivity).setToolbarTitle(getString(R.string.settings))
        (activity as? HomeActivity)?.apply {
            setDataDiagnosticAndMalfunction(false)
            setFirstButton(false) { }
            setSecondButton(false) { }
            setThirdButton(false) { }
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away and fills in the battery, location and time rows without
        // waiting for a change.
        activity?.registerReceiver(mDevicinfoReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        setDeviceInfoUiUpdate()

        manualDrivingColors = binding.tvManualDriving.textColors
        personalConveyColors = binding.tvPersonalConvey.textColors
        yardMoveColors = binding.tvYardMove.textColors

        // Renders any value already held, then again for each update while the view lifecycle is
        // active.
        refreshViewModel.settings.apply {
            value?.onModel()
            observe(viewLifecycleOwner) { it.onModel() }
        }

        // Clears the stored ELD address and stops the service before opening EldActivity in a
        // cleared task, then finishes the host activity.
        binding.resetELD.setOnClickListener {
            refreshViewModel.eldMacAddress = ""
            EldService.stop(it.context)
            startActivity(Intent(it.context, EldActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            activity?.finish()
        }

        binding.refreshLogs.setOnClickListener {
            (activity as? HomeActivity)?.onLoggedOut()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(mDevicinfoReceiver)
    }

    // Refreshes battery level, location permission state and device time on each battery broadcast.
    private val mDevicinfoReceiver = object : BroadcastReceiver() {
        // Runs on the main thread, so it writes to the views directly.
        override fun onReceive(ctxt: Context, intent: Intent) {
            val rawlevel = intent.getIntExtra("level", -1)
            val scale = intent.getIntExtra("scale", -1)
            // Scales to a percentage; for example level 57 and scale 100 give 5700 / 100 = 57.0,
            // shown as "57.0 % ".
            val level = (rawlevel * 100).toFloat() / scale
            binding.tvBatteryPercentage.text = "$level % "
            checkLocationPermissionState()
            // "HH:mm" is 24-hour time followed by an AM/PM marker, so 2:05 in the afternoon shows
            // as "14:05 PM".
            binding.tvDeviceTime.text = (SimpleDateFormat("HH:mm a").format(Date()))
        }
    }

    /**
     * Called only from onViewCreated, so the ELD, Bluetooth, notification, GPS and Do Not Disturb
     * rows show the state at that moment and are not refreshed by the battery receiver.
     */
    private fun setDeviceInfoUiUpdate() {
        if (EldService.isConnected()) {
            binding.tvEldConnection.text = getString(R.string.connected)
        } else {
            binding.tvEldConnection.text = getString(R.string.disconnected)
        }

        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Both the Bluetooth setting row and the Bluetooth permission row follow whether the
        // adapter is enabled.
        if (adapter.isEnabled) {
            binding.tvBluetoothSetting.text = getString(R.string.on_lowercase)
            binding.tvBluetoothPermission.text = getString(R.string.allowed)
        } else {
            binding.tvBluetoothSetting.text = getString(R.string.off)
            binding.tvBluetoothPermission.text = getString(R.string.disallowed)
        }


        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            binding.tvNotificationPermission.text = getString(R.string.allowed)
        } else {
            binding.tvNotificationPermission.text = getString(R.string.disallowed)
        }


        // Location counts as denied only when neither fine nor coarse is granted; in that case
        // fine location is requested with request code 1, and both rows show off/disallowed
        // whatever the user later answers, because this check does not run again.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
            binding.tvGpsPermission.text = getString(R.string.disallowed)
            binding.tvLocationSetting.text = getString(R.string.off)
        } else {
            binding.tvGpsPermission.text = getString(R.string.allowed)
            binding.tvLocationSetting.text = getString(R.string.on_lowercase)
        }

        // Do Not Disturb mode: 0 off, 1 priority only, 2 total silence, 3 alarms only
        try {
            // The setting is read again in each branch; a value outside 0 to 3 leaves the label
            // unchanged, and a missing setting is caught below.
            if (Settings.Global.getInt(activity?.contentResolver, "zen_mode") == 0) {
                binding.tvDndPermission.text = getString(R.string.off)
            } else if (Settings.Global.getInt(
                    requireActivity().contentResolver,
                    "zen_mode"
                ) == 1
            ) {
                binding.tvDndPermission.text = getString(R.string.priority_only)
            } else if (Settings.Global.getInt(
                    requireActivity().contentResolver,
                    "zen_mode"
                ) == 2
            ) {
                binding.tvDndPermission.text = getString(R.string.total_silence)
            } else if (Settings.Global.getInt(
                    requireActivity().contentResolver,
                    "zen_mode"
                ) == 3
            ) {
                binding.tvDndPermission.text = getString(R.string.alarms_only)
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Only an explicit true counts as allowed, so a null flag shows "not allowed" in gray, and an
     * allowed row gets its saved layout color back.
     */
    private fun SettingData.onModel() {
        if (manualDriveAllowed == true) {
            binding.tvManualDriving.text = resources.getString(R.string.allowed)
            manualDrivingColors?.let { binding.tvManualDriving.setTextColor(it) }

        } else {
            binding.tvManualDriving.apply {
                text = resources.getString(R.string.not_allowed)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }
        if (pcAllowed == true) {
            binding.tvPersonalConvey.text = resources.getString(R.string.allowed)
            personalConveyColors?.let { binding.tvPersonalConvey.setTextColor(it) }

        } else {
            binding.tvPersonalConvey.apply {
                text = resources.getString(R.string.not_allowed)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }

        if (ymAllowed == true) {
            binding.tvYardMove.text = resources.getString(R.string.allowed)
            yardMoveColors?.let { binding.tvYardMove.setTextColor(it) }

        } else {
            binding.tvYardMove.apply {
                text = resources.getString(R.string.not_allowed)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }

        binding.tvId.text = this.id
        binding.tvName.text = this.driverName
        binding.tvEmail.text = this.email
        binding.tvPhone.text = phoneNumber
        binding.tvRestart.text = restartHours
        // Joins state and number with a comma, for example "TX,12345".
        binding.tvDriverlicense.text = "${licenseState},$licenseNumber"
        binding.tvHomeTrmnlAddress.text = homeTerminal
        binding.tvCycleRule.text = cycle
        binding.tvCargoType.text = cargoType
        binding.tvRestBreak.text = restBreak
        // Shows the flag's string form, such as "true" or "false".
        binding.tvResetHour.text = shortHaulAllowed.toString()
        binding.tvMainOfficeaddress.text = address
        binding.tvCarrier.text = companyName
        // A null time zone shows as an empty field.
        binding.tvEt.text = this.timeZone ?: ""
    }

    /**
     * Picks the location permission label from the fine, coarse and, on Android 10 and later,
     * background grants; it runs on each battery broadcast.
     */
    private fun checkLocationPermissionState() {
        val permissionState = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarsePermissionState = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // Background access counts only when coarse is also granted.
                val isBackgroundGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && coarsePermissionState == PackageManager.PERMISSION_GRANTED
                // The label set here is always replaced by the chain below, so the lasting effect
                // of this check is the log entry when fine or coarse is missing.
                if (permissionState == PackageManager.PERMISSION_GRANTED && coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
                    binding.tvLocationPermission.text = getString(R.string.always_allow)
                } else {
                    Log.e("PERMISSION", "Precise location is disabled in Android 12")
                }
                // For example, coarse granted without background gives "while using the app", and
                // with background gives "always allow".
                if (isBackgroundGranted) {
                    binding.tvLocationPermission.text = getString(R.string.always_allow)
                } else if (coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
                    binding.tvLocationPermission.text = getString(R.string.while_using_the_app)
                }else {
                    binding.tvLocationPermission.text = getString(R.string.disallowed)
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val isBackgroundGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && coarsePermissionState == PackageManager.PERMISSION_GRANTED
                // Same order as the branch above: background plus coarse, then coarse alone, then
                // disallowed.
                if (isBackgroundGranted) {
                    binding.tvLocationPermission.text = getString(R.string.always_allow)
                } else if (coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
                    binding.tvLocationPermission.text = getString(R.string.while_using_the_app)
                } else {
                    binding.tvLocationPermission.text = getString(R.string.disallowed)
                }
            }
            else -> {
                // Before Android 10 there is no separate background grant, so the best label is
                // "while using the app", and it requires both fine and coarse.
                if (permissionState == PackageManager.PERMISSION_GRANTED && coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
                    binding.tvLocationPermission.text = getString(R.string.while_using_the_app)
                } else {
                    binding.tvLocationPermission.text = getString(R.string.disallowed)
                }
            }
        }
    }
}
