/*
 * Shows the main driver and co-driver held by DriverAssignedViewModel and lets the user either
 * switch the active driver to the co-driver or remove the co-driver. The view model loads its data
 * once in onCreate. Its state LiveData then toggles between a progress indicator and the content,
 * and its driver list fills two driver views. Switching first records a DR_LOGOUT duty event
 * offline with the next sequence number, stores that number and sends the duty model with the
 * switch request. Removing sends only the co-driver id; each action navigates away on success.
 */
package app.renbevia.driver.feat.driver.ui.assigned

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverAssignedFragmentBinding
import app.renbevia.driver.databinding.DriverRemoveDialogBinding
import app.renbevia.driver.databinding.DriverSwitchDialogBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DriverAssignedFragment : BaseFragment() {

    private var _binding: DriverAssignedFragmentBinding? = null
    /**
     * Valid only between onCreateView and the destruction of the view; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the removeCoDriver call reaches the same instance the
     * activity and its other fragments use.
     */
    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private val switchAccountViewModel by viewModel<DriverAssignedViewModel>()
    private val eventChangeViewModel by viewModel<EventStatusChangeViewModel>()
    private val vehicleRepository by inject<VehicleRepository>()
    private val userRepository by inject<UserRepository>()

    /**
     * Kept so that opening the switch dialog again first dismisses the earlier one; the remove
     * dialog is held in a local value instead.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so recreating the view, for example on
        // return from the back stack, does not reload the list.
        switchAccountViewModel.getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DriverAssignedFragmentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.co_driver))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}
        switchAccountViewModel.state.observe(viewLifecycleOwner, ::onState)
        // Applies a list the view model already holds right away, then observes for later changes.
        switchAccountViewModel.data.value?.let { onData(it) }
        switchAccountViewModel.data.observe(viewLifecycleOwner, ::onData)
    }

    private fun onState(state: ActionState) {
        Timber.e("state:$state")
        // Any state other than Loading or Success, such as an error, hides the progress and shows
        // the content.
        when (state) {
            is ActionState.Loading -> {
                binding.layoutContent.gone()
                binding.progress.visible()
            }

            is ActionState.Success -> {
                binding.layoutContent.visible()
                binding.progress.gone()
            }

            else -> {
                binding.progress.gone()
                binding.layoutContent.visible()
            }
        }
    }


    private fun onData(data: List<DriverModel>) {
        // The first entry is drawn as the main driver and the second as the co-driver; any further
        // entries are ignored. A list of one or zero entries draws nothing and clears the
        // co-driver in the shared view model.
        if (data.size > 1) {
            data.getOrNull(0)?.let { binding.viewDriver.onModel(it, true) }
            data.getOrNull(1)?.let { driver ->
                binding.viewCoDriver.onModel(driver, false)
                // Both listeners capture this driver and are reset on every update, so they always
                // act on the latest co-driver.
                binding.buttonRemove.setOnClickListener { showCoDriverRemoveAlert(driver, it.context) }
                binding.viewCoDriver.setOnClickListener { showAlert(driver) }
            }
        } else {
            refreshViewModel.removeCoDriver()
        }
    }


    private fun showAlert(model: DriverModel) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(requireContext())
        // This local binding shadows the fragment's binding; inside the click lambdas below,
        // binding means the dialog's views.
        val binding = DriverSwitchDialogBinding.inflate(LayoutInflater.from(binding.root.context),null,false)
        builder.setView(binding.root)
        binding.tvStatusTxt.text = getString(R.string.remove_switch_co_drive_txt)
        binding.tvNameTxt.text = "${model.firstName} ${model.lastName}"
        dialog = builder.create()
        // The transparent inset leaves a horizontal margin of _25sdp on each side of the dialog
        // and no vertical margin.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(android.graphics.Color.TRANSPARENT),
                resources.getDimension(R.dimen._25sdp).toInt(), 0, resources.getDimension(R.dimen._25sdp).toInt(), 0
            )
        )
        binding.tvConfirmBtn.setOnClickListener {
            if (isInternetAvailable(activity)) {
                binding.tvConfirmBtn.manageLoading(true)
                // The logout event is built before the network call, with the stored sequence
                // number plus one. For example, a stored 41 gives an event with 42.
                val dutyModel = eventChangeViewModel.changeDutyOffline(
                    currentDate(userRepository.getTimeZone()),
                    "DR_LOGOUT",
                    vehicleRepository.vehicle,
                    null,
                    null,
                    null,
                    false,
                    getLocation(),
                    getLongTimeInUTC(),
                    false,
                    userRepository.getSeqId() + 1
                )
                // Stores the event's sequence number, or -1 if the returned model has none, so the
                // next event continues from it.
                userRepository.setSeqId(dutyModel.seqId?: -1)
                // The request model carries only the co-driver's id as driverId and the logged-in
                // user's id as mainDriverId.
                val apiCall = switchAccountViewModel.switch(
                    DriverModel(
                        driverId = model._id,
                        mainDriverId = userRepository.getUser()._id
                    ), dutyModel
                )
                apiCall.observe(viewLifecycleOwner){
                    // Only Success is handled; in any other state the button keeps loading and the
                    // dialog stays open.
                    if (it == ActionState.Success){
                        binding.tvConfirmBtn.manageLoading(false)
                        if (dialog?.isShowing == true) {
                            dialog?.dismiss()
                        }
                        findNavController().safeNavigate(DriverAssignedFragmentDirections.actionNavigationDriverSwitchToNavigationDashboard())
                    }
                }
            } else {
                // Without a connection, no duty event is recorded and the sequence number is left
                // unchanged.
                showToastMsg(
                    context,
                    getString(R.string.error_msg_no_internet_connection)
                )
            }
        }
        binding.tvCancelBtn.setOnClickListener {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
        dialog?.show()
    }

    private fun showCoDriverRemoveAlert(model: DriverModel, context: Context?) {
        // If no context is given, the builder and the dialog are null, and nothing is shown.
        val builder = context?.let { AlertDialog.Builder(it) }
        val binding = DriverRemoveDialogBinding.inflate(layoutInflater, null, false)
        builder?.setView(binding.root)
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(android.graphics.Color.TRANSPARENT),
                resources.getDimension(R.dimen._25sdp).toInt(),
                0,
                resources.getDimension(R.dimen._25sdp).toInt(),
                0
            )
        )
        binding.tvConfirmBtn.setOnClickListener {
            if (isInternetAvailable(activity)) {
                binding.tvConfirmBtn.manageLoading(true)
                // A null co-driver id is replaced by the literal "1" before the request is sent.
                val removeCoDriver = switchAccountViewModel.remove(model._id?: "1")
                removeCoDriver.observe(viewLifecycleOwner){
                    if (it == ActionState.Success){
                        binding.tvConfirmBtn.manageLoading(false)
                        if (dialog?.isShowing == true) {
                            // The dialog is a local val, so the null check above smart-casts it
                            // and allows a direct call.
                            dialog.dismiss()
                        }
                        // On success, it leaves for the driver list rather than the dashboard that
                        // the switch flow opens.
                        findNavController().safeNavigate(
                            DriverAssignedFragmentDirections.actionNavigationDriverSwitchToNavigationDriverList())
                    }
                }
            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }
        binding.tvCancelBtn.setOnClickListener {
            if (dialog?.isShowing == true) dialog.dismiss()
        }
        dialog?.show()
    }

}
