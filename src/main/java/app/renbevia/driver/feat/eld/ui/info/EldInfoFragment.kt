/*
 * Shows live ELD device details inside HomeActivity and offers a firmware update action.
 * onViewCreated resets the host toolbar and wires the buttons. It then renders the current value
 * of AppNotificationCenter.eld at once and observes it, so each later EldModel goes through onEld.
 * onEld fills the labels only while EldService reports a connection; otherwise it marks the status
 * disconnected and shows an error dialog. The odometer is converted to whole miles, with a scaling
 * rule chosen from the user's saved truck type and year.
 */
package app.renbevia.driver.feat.eld.ui.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.components.EldConnectionStatusTypes
import app.renbevia.driver.databinding.EldInfoFragmentBinding
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository

import com.pt.sdk.TrackerManager

import java.util.Locale

import kotlin.math.roundToInt

import org.koin.android.ext.android.inject

class EldInfoFragment : BaseFragment() {

    private var _binding: EldInfoFragmentBinding? = null
    /**
     * Non-null accessor; throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last model rendered while connected; it is not assigned while disconnected.
     */
    private var mEldModel: EldModel? = null

    private var pt30Manager: TrackerManager? = null

    private val userRepository by inject<UserRepository>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = EldInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.eld_info))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        pt30Manager = TrackerManager(requireActivity())

        // Opens the device manager listing through whichever app handles an ACTION_VIEW link.
        binding.buttonEldMan.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.pt.devicemanager&hl=en&gl=US"
                )
            )
            startActivity(intent)
        }

        binding.buttonFirmwareUpdate.setOnClickListener {
            // Taps do nothing while no device is connected.
            if (EldService.isConnected()) {
                // Permits all operations on this thread before the firmware check and update calls
                // run from the click handler.
                StrictMode.setThreadPolicy(
                    StrictMode.ThreadPolicy.Builder().permitAll().build()
                )
                // A null result from isFirmwareUpdate takes the up-to-date branch.
                if (EldService.isFirmwareUpdate(requireActivity()) == true) {
                    // Only the codes -2, -1 and 0 produce a message; any other return value shows
                    // nothing.
                    when (EldService.updateFirmware(requireActivity())) {
                        -2 -> {
                            showToastMsg(
                                requireActivity(),
                                "Update requested but no Tracker info available"
                            )
                        }

                        -1 -> {
                            showToastMsg(requireActivity(), "Updating...")
                        }

                        0 -> {
                            showToastMsg(
                                requireActivity(),
                                "Firmware update successfully"
                            )
                        }
                    }
                } else {
                    showToastMsg(requireActivity(), "Firmware upto date")
                }

            }
        }

        // Renders the current value right away, so the screen is filled before any observer
        // callback.
        val shown = AppNotificationCenter.eld.value
        shown?.let {
            onEld(it)
        }
        // The observer receives the current value again when it first attaches. pending skips that
        // one delivery if it is the same instance already shown, compared by reference. It is
        // cleared after the first callback, so every later value renders.
        var pending = shown
        AppNotificationCenter.eld.observe(viewLifecycleOwner) {
            if (it !== pending) onEld(it)
            pending = null
        }
    }

    private fun onEld(eld: EldModel) {

        // While disconnected the incoming model is ignored, and the labels keep their previous
        // text.
        if (EldService.isConnected()) {
            mEldModel = eld
            binding.connectionStatus.setStatus(EldConnectionStatusTypes.CONNECTED)
            binding.textViewModel.text = eld.eldModel
            binding.textViewSerial.text = eld.eldSerialNumber
            binding.textViewMac.text = eld.macAddress
            binding.textViewVin.text = eld.vin
            binding.textViewFirmwareVersion.text = eld.fwVersion
            binding.textViewBluetoothVersion.text = eld.bleVersion
            binding.textViewEngineHours.text =
                getString(R.string.engine_hour, eld.engineHours?.toString())
            binding.textViewEvent.text = eld.event
            binding.textViewDateTime.text = eld.eldDatetime
            binding.textViewLatLong.text =
                getString(
                    R.string.lat_lang_with_slash,
                    App.eldLocation?.latitude.toString(),
                    App.eldLocation?.longitude.toString()
                )
            binding.textViewSatStatus.text = eld.connectionStatus
            binding.textViewHeading.text = eld.heading
            binding.textViewSatStatus.text = eld.satStatus
            binding.textViewVelocity.text =
                getString(R.string.minutes_hour, eld.velocity)
            binding.textViewRPM.text = eld.rpm

            // 2025 Volvo trucks report the odometer scaled by 1000; readings up to 1,000,000 are shown as 0
            val odometerVal = eld.odometer
            // The truck type match ignores case, but the year must equal the string exactly.
            // Example: a 2025 Volvo reading 2,500,000 gives 2500 × 0.621371 = 1553.43, shown as
            // 1553 mi. Any other truck reading 100 gives 62.14, shown as 62 mi. A null odometer
            // gives 0 mi in both branches.
            val odometerCal = if (userRepository.getSettings().truckType?.lowercase(Locale.ROOT) == "volvo"
                && userRepository.getSettings().truckYear == "2025"
            )
                odometerVal?.takeIf { it > 1_000_000 }?.let { (it / 1000) * 0.621371 } ?: 0.0

            else odometerVal?.times(0.621371) ?: 0.0

            binding.textViewOdometer.text = "${odometerCal.roundToInt()} mi"


        } else {
            binding.connectionStatus.setStatus(EldConnectionStatusTypes.DISCONNECTED)
            // The dialog is skipped when the fragment has no context. It appears again for each
            // value received while disconnected.
            context?.let {
                CustomAlertDialog.showErrorAlertDialog(
                    it,
                    getString(R.string.eld_connection_not_available)
                )
            }
        }
    }

}
