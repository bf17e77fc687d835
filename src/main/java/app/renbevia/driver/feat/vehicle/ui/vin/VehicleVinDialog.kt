/*
 * Warns that the selected vehicle differs from the engine VIN reported by the ELD, and offers a
 * switch. The body text is filled first. Then each emission of the vehicle list goes to onData,
 * which looks for the vehicle carrying the reported VIN. A match shows a switch button that
 * registers that vehicle, refreshes the activity-shared RefreshViewModel and dismisses the dialog.
 * With no match only the alert stays.
 */
package app.renbevia.driver.feat.vehicle.ui.vin

import android.os.Bundle
import android.view.View
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.VehicleVinDialogBinding
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleVinDialog : BaseDialog<VehicleVinDialogBinding>(VehicleVinDialogBinding::inflate) {
    /**
     * Scoped to this dialog; supplies the selected vehicle, its VIN, the vehicle list and
     * registration.
     */
    private val vehicleViewModel by viewModel<VehicleListViewModel>()
    /**
     * Activity-scoped, so the refresh after a successful switch reaches the instance the host
     * activity shares.
     */
    internal val userViewModel by activityViewModel<RefreshViewModel>()

    override fun getDialogSize(): Pair<Int, Int> {
        return 80 to 50
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewAlert.visibility = View.VISIBLE
        binding.textViewBody.text = getString(
            R.string.selected_vehicle_does_not_match,
            vehicleViewModel.selectedVehicle(),
            vehicleViewModel.selectedVin(),
            AppNotificationCenter.eld.value?.vin
        )

        // Observing with the dialog as owner sends the current list, if any, and every later
        // change to onData.
        vehicleViewModel.data.value.apply {
            vehicleViewModel.data.observe(this@VehicleVinDialog) {
                onData(it)
            }
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.tvSwitch.setOnClickListener {  }
    }


    private fun onData(it: List<VehicleModel>) {
        // Takes the first vehicle whose vin equals the reported one; with no ELD value this
        // compares against null.
        val data = it.find { it.vin == AppNotificationCenter.eld.value?.vin }
        if (data != null) {
            binding.textViewInfo.text = getString(
                R.string.reported_engine_matches_vehicle_vin_please_switch_to_vehicle,
                AppNotificationCenter.eld.value?.vin,
                data.vehicleNumber,
                data.vehicleNumber
            )
            binding.tvSwitch.text = getString(R.string.switch_to_vehicle, data.vehicleNumber)

            binding.textViewInfo.visibility = View.VISIBLE
            binding.tvSwitch.visibility = View.VISIBLE
            binding.textViewAlert.visibility = View.GONE
            // Replaces the empty listener set in onViewCreated, so the button acts only once a
            // match is found.
            binding.tvSwitch.setOnClickListener {
                vehicleViewModel.register(data).observe(viewLifecycleOwner) {
                    when (it) {
                        // Only Success refreshes and closes; any other state leaves the dialog
                        // open and shows an error.
                        ActionState.Success -> {
                            userViewModel.refresh()
                            dismiss()
                        }

                        else -> {
                            CustomAlertDialog.showInternetNotAvailableDialog(
                                requireActivity(),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }
            }

        } else {
            // No vehicle has the reported VIN, so there is nothing to switch to and only the alert
            // stays visible.
            binding.tvSwitch.visibility = View.GONE
            binding.textViewAlert.visibility = View.VISIBLE
            binding.textViewInfo.visibility = View.GONE
        }
    }
}
