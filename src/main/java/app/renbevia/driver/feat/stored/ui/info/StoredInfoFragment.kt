/*
 * Shows one stored record, loaded by the id in the navigation arguments, and lets the driver claim
 * or reject it through a confirmation dialog. onCreate starts the load in the view model, then
 * onViewCreated renders each StoredModel the view model publishes into labels and button handlers.
 * Confirming in the dialog checks connectivity, calls claim or reject, and follows the returned
 * ActionState stream: a loading button, then dismissing the dialog and popping back on success, or
 * a toast on error. The view binding exists only between onCreateView and onDestroyView.
 */
package app.renbevia.driver.feat.stored.ui.info

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredEventAlertDialogBinding
import app.renbevia.driver.databinding.StoredInfoFragmentBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoredInfoFragment : Fragment() {
    /**
     * Backing field for the binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _content: StoredInfoFragmentBinding? = null
    /**
     * Throws if used outside that window, so only view callbacks and listeners may touch it.
     */
    private val content get() = _content!!

    private val navArgs: StoredInfoFragmentArgs by navArgs()
    private val viewModel: StoredInfoViewModel by viewModel()
    internal val refreshViewModel: RefreshViewModel by activityViewModel()
    private val userRepository: UserRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so returning to this screen with a recreated view does
        // not load the record again.
        viewModel.get(navArgs.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _content = StoredInfoFragmentBinding.inflate(inflater, container, false)

        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.unidentified_events))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)

        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        // Renders a value the view model already holds before the observer is attached.
        viewModel.data.value?.let(::onModel)
        viewModel.data.observe(viewLifecycleOwner, ::onModel)

        // Listens on the parent fragment's result channel under key "StoredInfo". Only action
        // "claim" pops this screen; any other action or a missing action is ignored.
        parentFragment?.setFragmentResultListener("StoredInfo") { _, bundle ->
            when (bundle.getString("action")) {
                "claim" -> findNavController().safePopBackStack()
            }
        }
    }

     private fun onModel(model: StoredModel) {
        // Maps the event code to the short status label; any code outside these five gets empty
        // text.
        content.textViewStatus.text = when (model.eventCode) {
            "DS_ON" -> StatusModel.ON.short
            "DS_D" -> StatusModel.D.short
            "ENG_DOWN_NORMAL" -> StatusModel.ENGD.short
            "ENG_UP_NORMAL" -> StatusModel.ENGU.short
            "DS_OFF" -> StatusModel.OFF.short
            else -> ""
        }
        // Unlike the label, an unknown code does not go blank here; it falls back to the ON color.
        content.cardViewStatus.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), when (model.eventCode) {
                    "DS_ON" -> StatusModel.ON.color
                    "DS_D" -> StatusModel.D.color
                    "ENG_DOWN_NORMAL" -> StatusModel.ENGD.color
                    "ENG_UP_NORMAL" -> StatusModel.ENGU.color
                    "DS_OFF" -> StatusModel.OFF.color
                    else -> StatusModel.ON.color
                }
            )
        )
        content.textViewStatusTitle.text = when (model.eventCode) {
            "DS_ON" -> getString(R.string.on_duty_txt)
            "DS_D" -> getString(R.string.driving)
            "ENG_DOWN_NORMAL" -> getString(R.string.engine_shutdown)
            "ENG_UP_NORMAL" -> getString(R.string.engine_power_up_txt)
            "DS_OFF" -> getString(R.string.duty_off_txt)
            else -> ""
        }
        content.textViewLocation.text = model.calculatedLocation
        // Vehicle number with the id in brackets, e.g. number 12 and id 7 gives "12 (7)".
        content.textViewVehicle.text = "${model.vehicleNumber} (${model.vehicleId})"
        // A null odometer or engine-hours value sets null text, so the field shows empty.
        content.textViewOdometer.text = model.odometer?.toString()
        content.textViewEngineHours.text = model.engineHours?.toString()
        // Start time is formatted in the time zone stored for the user, not the device zone.
        content.textViewTime.text = model.startTime.formatToDayWithTime(userRepository.getTimeZone())

        // Listeners are set again for every model delivered, so the dialog always acts on the
        // latest model.
        content.buttonClaim.setOnClickListener {
            // The heading text also selects the action in showDefaultDialog, so it must match the
            // strings compared there exactly.
            showDefaultDialog("Claim !!", "Do you want to claim unidentified?", model)
        }

        content.buttonReject.setOnClickListener {
            showDefaultDialog("Reject !!", "Do you want to reject unidentified?", model)
        }
    }

    private fun showDefaultDialog(heading: String, message: String, model: StoredModel) {
        val builder = context?.let { AlertDialog.Builder(it) }
        // Assumes the fragment's context is an Activity in order to borrow its inflater.
        val inflater = (context as Activity).layoutInflater
        val dialogBind = StoredEventAlertDialogBinding.inflate(inflater, null, false)
        builder?.setView(dialogBind.root)
        dialogBind.tvDialogHeading.text = heading
        dialogBind.tvMessageTxt.text = message
        val alertdialog = builder?.create()
        // Transparent window background inset by _25sdp on left and right, which leaves side
        // margins around the custom layout.
        alertdialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                resources.getDimension(R.dimen._25sdp).toInt(),
                0,
                resources.getDimension(R.dimen._25sdp).toInt(),
                0
            )
        )

        dialogBind.btnConfirm.setOnClickListener {
            // Connectivity is checked before any request; if offline, only a toast is shown and
            // the dialog stays open.
            if (isInternetAvailable(activity)) {
                if (heading == "Claim !!") {
                    // Each tap on confirm calls claim again and attaches a new observer bound to
                    // the view lifecycle.
                    viewModel.claim(model).observe(viewLifecycleOwner) {
                        when (it) {
                            ActionState.Loading -> dialogBind.btnConfirm.manageLoading(true)

                            ActionState.Success -> {
                                // Only a successful claim asks the activity-scoped refresh view
                                // model to reload the dashboard; reject does not.
                                refreshViewModel.refreshDashboard()
                                dialogBind.btnConfirm.manageLoading(false)
                                // Dismiss only while showing, since the dialog may already be
                                // closed.
                                if (alertdialog != null && alertdialog.isShowing) {
                                    alertdialog.dismiss()
                                }

                                // After a successful claim, the screen leaves itself.
                                findNavController().safePopBackStack()
                            }

                            is ActionState.UnknownError -> {
                                dialogBind.btnConfirm.manageLoading(false)
                                if (alertdialog != null && alertdialog.isShowing) {
                                    alertdialog.dismiss()
                                }
                                // On error the dialog closes and the message is shown, but the
                                // screen stays open.
                                showToastMsg(context, it.message)
                            }

                            else -> {

                            }
                        }
                    }
                } else if (heading == "Reject !!") {
                    // Same flow as claim, without the dashboard refresh.
                    viewModel.reject(model).observe(viewLifecycleOwner) {
                        when (it) {
                            ActionState.Loading -> dialogBind.btnConfirm.manageLoading(true)

                            ActionState.Success -> {
                                dialogBind.btnConfirm.manageLoading(false)
                                if (alertdialog != null && alertdialog.isShowing) {
                                    alertdialog.dismiss()
                                }

                                findNavController().safePopBackStack()
                            }

                            is ActionState.UnknownError -> {
                                dialogBind.btnConfirm.manageLoading(false)
                                if (alertdialog != null && alertdialog.isShowing) {
                                    alertdialog.dismiss()
                                }
                                showToastMsg(context, it.message)
                            }

                            else -> {

                            }
                        }
                    }
                }

            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }
        // Cancel only closes the dialog and starts no request.
        dialogBind.btnCancel.setOnClickListener {
            if (alertdialog != null && alertdialog.isShowing) {
                alertdialog.dismiss()
            }
        }
        alertdialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding so the fragment holds no views after they are destroyed.
        _content = null
    }
}
