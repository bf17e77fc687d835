/*
 * Shows a logout confirmation dialog whose buttons and message follow the driver's current duty
 * event and a co-driver flag, both read from EventStatusChangeViewModel LiveData. Each logout
 * button checks connectivity and builds a "DR_LOGOUT" event through changeDutyOffline. One button
 * also builds a following "DS_OFF" event. Each event advances the sequence id kept in
 * UserRepository. The events are handed to the hosting SessionActivity's userLogoutViewModel, and
 * the returned LiveData is observed to clear the loading state and finish through onLogout.
 * progressShow blocks taps on all buttons while a request is pending.
 */
package app.renbevia.driver.feat.user.ui.logout

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.UserLogoutDialogBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getLongTimeInUTCAfter1Sec
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.toStatus

class UserLogoutDialog : BaseDialog<UserLogoutDialogBinding>(UserLogoutDialogBinding::inflate) {

    /**
     * Obtained through Koin's viewModel delegate; it supplies coDriverNameLiveData for the
     * co-driver alert and current, the latest duty event that drives the button layout.
     */
    private val dutyViewModel by viewModel<EventStatusChangeViewModel>()
    private val userRepository by inject<UserRepository>()
    private val vehicleRepository by inject<VehicleRepository>()

    override fun getDialogSize(): Pair<Int, Int> = Pair(80, 50)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current value is applied directly before observing, so the views are set at once
        // rather than only once the view lifecycle becomes active.
        dutyViewModel.coDriverNameLiveData.let { currentLD ->
            currentLD.value?.let { onCoDriverData(it) }
            currentLD.observe(viewLifecycleOwner) { onCoDriverData(it) }
        }

        dutyViewModel.current.let { currentLD ->
            currentLD.value?.let { onStatus(it) }
            currentLD.observe(viewLifecycleOwner) { onStatus(it) }
        }

        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btLogout.setOnClickListener {

            // Connectivity is checked before any event is built, so when offline no sequence id is
            // consumed and only a toast is shown.
            if (isInternetAvailable(activity)) {

                progressShow(true)

                // The new event takes the stored sequence id plus one; for example, a stored 41
                // gives this event 42.
                val logoutEvent = dutyViewModel.changeDutyOffline(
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
                // Saves the event's seqId so the next event continues from it; a null seqId is
                // stored as -1.
                userRepository.setSeqId(logoutEvent.seqId ?: -1)

                (activity as? SessionActivity)?.run {
                    // logoutA gets only the logout event, with null as its second argument. Both
                    // branches of the observer clear the loading state and call onLogout, so the
                    // dialog closes whatever state is returned.
                    userLogoutViewModel?.logoutA(logoutEvent, null)
                        ?.observe(viewLifecycleOwner) { state ->
                            if (state == ActionState.Success) {
                                progressShow(false)
                                onLogout()
                            } else {
                                progressShow(false)
                                onLogout()
                            }
                        }
                }

            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // Unlike btLogout, this path calls logoutForce. A state other than Success keeps the
        // dialog open and shows an error alert, after progressShow(false) has made the buttons
        // usable again.
        binding.btLogoutAnyway.setOnClickListener { v ->

            if (isInternetAvailable(activity)) {

                progressShow(true)

                val logoutEvent = dutyViewModel.changeDutyOffline(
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
                userRepository.setSeqId(logoutEvent.seqId ?: -1)
                (activity as? SessionActivity)?.run {
                    userLogoutViewModel?.logoutForce(logoutEvent)
                        ?.observe(viewLifecycleOwner) { state ->
                            progressShow(false)
                            if (state == ActionState.Success) {
                                onLogout()
                            } else {
                                CustomAlertDialog.showErrorAlertDialog(
                                    v.context,
                                    getString(R.string.went_wrong_please_check)
                                )
                            }
                        }
                }

            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }


        binding.btChangestatusLogout.setOnClickListener {

            if (isInternetAvailable(activity)) {

                progressShow(true)

                val logoutEvent = dutyViewModel.changeDutyOffline(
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
                userRepository.setSeqId(logoutEvent.seqId ?: -1)

                // Off-duty event is stamped one second after the logout event
                val offDutyEvent = dutyViewModel.changeDutyOffline(
                    currentDate(userRepository.getTimeZone()),
                    "DS_OFF",
                    vehicleRepository.vehicle,
                    null,
                    null,
                    null,
                    false,
                    getLocation(),
                    getLongTimeInUTCAfter1Sec(),
                    false,
                    userRepository.getSeqId() + 1
                )
                // The off-duty event reads the sequence id after the logout event's id was saved,
                // so the ids are consecutive: a stored 41 yields 42 for the logout and 43 for the
                // off-duty event.
                userRepository.setSeqId(offDutyEvent.seqId ?: -1)

                (activity as? SessionActivity)?.run {
                    // Both events go to logoutA together; as with btLogout, any returned state
                    // ends in onLogout.
                    userLogoutViewModel?.logoutA(logoutEvent, offDutyEvent)
                        ?.observe(viewLifecycleOwner) { state ->
                            if (state == ActionState.Success) {
                                progressShow(false)
                                onLogout()
                            } else {
                                progressShow(false)
                                onLogout()
                            }
                        }
                }

            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Resets the dialog window to wrap its content each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The co-driver alert text is visible only while the flag is true; otherwise it is removed
     * from layout with GONE.
     */
    private fun onCoDriverData(b: Boolean) {
        if (b) {
            binding.tvCoDriverAlertMsg.visibility = View.VISIBLE
        } else {
            binding.tvCoDriverAlertMsg.visibility = View.GONE
        }
    }

    /**
     * The event code is mapped through toStatus. A null code or an empty status returns early and
     * leaves the views as they were. The trim drops every character up to and including a space,
     * so " OFF " matches "OFF". Only "OFF" shows the plain logout button. "ON" and any other
     * non-empty status show the change-status and logout-anyway buttons instead. "OFF" and "ON"
     * are formatted into R.string.status_duty, while any other status is shown as raw text.
     */
    private fun onStatus(event: EventModel) {
        val status = event.eventCode?.toStatus().orEmpty()
        if (TextUtils.isEmpty(status)) return
        if (status.trim { it <= ' ' } == "OFF") {
            binding.tvMsgValue.text = getString(R.string.status_duty,status)
            binding.btLogout.visibility = View.VISIBLE
            binding.btChangestatusLogout.visibility = View.GONE
            binding.btLogoutAnyway.visibility = View.GONE
        } else if (status.trim { it <= ' ' } == "ON") {
            binding.tvMsgValue.text = getString(R.string.status_duty,status)
            binding.btLogout.visibility = View.GONE
            binding.btChangestatusLogout.visibility = View.VISIBLE
            binding.btLogoutAnyway.visibility = View.VISIBLE
        } else {
            binding.tvMsgValue.text = status
            binding.btLogout.visibility = View.GONE
            binding.btChangestatusLogout.visibility = View.VISIBLE
            binding.btLogoutAnyway.visibility = View.VISIBLE
        }
    }

    /**
     * Only btLogout shows a loading indicator. All four buttons, Cancel included, have
     * clickability turned off while loading so taps are ignored until progressShow(false) runs.
     */
    private fun progressShow(b: Boolean) {
        if (b) {
            binding.btLogout.manageLoading(true)
            binding.btLogout.isClickable = false
            binding.btLogoutAnyway.isClickable = false
            binding.btChangestatusLogout.isClickable = false
            binding.btCancel.isClickable = false
        } else {
            binding.btLogout.manageLoading(false)
            binding.btLogout.isClickable = true
            binding.btLogoutAnyway.isClickable = true
            binding.btChangestatusLogout.isClickable = true
            binding.btCancel.isClickable = true
        }
    }

    /**
     * Dismisses the dialog first, then notifies the activity through onLoggedOut. Nothing is
     * called if the host is missing.
     */
    private fun onLogout() {
        dismiss()
        (activity as SessionActivity?)?.onLoggedOut()
    }
}
