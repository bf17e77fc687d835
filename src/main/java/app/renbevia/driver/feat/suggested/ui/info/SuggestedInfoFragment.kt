/*
 * Shows a suggested event from the navigation arguments, next to the driver's current event when
 * there is one, and lets the driver accept or reject it through a confirmation dialog.
 * onViewCreated sets up the host activity's toolbar, fills the event list through onModel, and
 * wires both buttons to showDefaultDialog. The dialog's confirm handler builds one claim entry and
 * submits it through the list view model's claim call. It then observes the returned state: on
 * success it refreshes the dashboard after an accept, posts a "SuggestedEvents" result and pops
 * back; on an error it dismisses the dialog and shows a toast.
 */
package app.renbevia.driver.feat.suggested.ui.info

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredEventAlertDialogBinding
import app.renbevia.driver.databinding.SuggestedInfoFragmentBinding
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.suggested.logic.SuggestedClaimModel
import app.renbevia.driver.feat.suggested.logic.SuggestedInfoModel
import app.renbevia.driver.feat.suggested.logic.SuggestedModel
import app.renbevia.driver.feat.suggested.ui.list.SuggestedListViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuggestedInfoFragment : Fragment() {

    private val viewModel: SuggestedListViewModel by viewModel()
    /**
     * Scoped to the activity, so updateDashboard reaches the instance shared with the host and its
     * other screens rather than one tied to this fragment.
     */
    internal val refreshViewModel: RefreshViewModel by activityViewModel()
    private val userRepository: UserRepository by inject()
    private val navArgs: SuggestedInfoFragmentArgs by navArgs()

    /**
     * The binding exists only between onCreateView and onDestroyView; reading content outside that
     * window throws.
     */
    private var _content: SuggestedInfoFragmentBinding? = null
    private val content
        get() = _content!!

    /**
     * Created on first use, so the time zone is read from the view model once and kept for the
     * fragment's lifetime.
     */
    private val adapter: SuggestedInfoEventsAdapter by lazy {
        SuggestedInfoEventsAdapter().also { it.timeZone = viewModel.timeZone }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _content = SuggestedInfoFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached first to stop
        // it holding on to the destroyed RecyclerView.
        _content?.recyclerViewSuggested?.adapter = null
        _content = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.suggested_events))

        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false){}
        (activity as? HomeActivity)?.setSecondButton(false){}
        (activity as? HomeActivity)?.setThirdButton(false){}

        // When the argument is null no rows are shown, but getByDate still loads the day.
        val model = navArgs.model
        model?.let { onModel(it) }
        // The day's list: a claim made here passes it on, and the date loses its suggested flag
        // when this is its last suggestion.
        viewModel.getByDate()

        // Only the action "claim" pops this screen; any other action in a "SuggestedList" result
        // is ignored.
        setFragmentResultListener("SuggestedList") { _, bundle ->
            val action = bundle.getString("action")
            if (action == "claim") {
                findNavController().safePopBackStack()
            }
        }

        content.buttonAccept.setOnClickListener {
            showDefaultDialog(
                "Accept !!",
                "Do you want to accept suggested event?",
                model!!
            )
        }
        content.buttonReject.setOnClickListener {
            showDefaultDialog(
                "Reject !!",
                "Do you want to reject suggested event?",
                model!!
            )
        }
    }

    /**
     * With a current event the list holds two rows: the current one, flagged true, with its time
     * as UTC milliseconds (0 when the time is missing), then the suggestion. Without one it holds
     * a single "New Suggested Event" row.
     */
    private fun onModel(model: SuggestedModel) {
        val list = mutableListOf<SuggestedInfoModel>()
        model.currentEvents?.let {
            val time = it.eventDateTime?.formatToUTCLong() ?: 0L
            list.add(it.toInfo("Current", true, time))
            list.add(model.toInfo("Suggested", false, 0L))
        } ?: run {
            list.add(model.toInfo("New Suggested Event", false, 0L))
        }
        adapter.items = list
        content.recyclerViewSuggested.adapter = adapter
    }

    /**
     * The title also selects the action: the confirm handler compares it to the exact strings
     * "Accept !!" and "Reject !!".
     */
    private fun showDefaultDialog(title: String, message: String, model: SuggestedModel) {

        val alertDialog = context?.let { AlertDialog.Builder(it) }
        val inflater = (context as Activity).layoutInflater
        val alertDialogBinding: StoredEventAlertDialogBinding =
            StoredEventAlertDialogBinding.inflate(inflater, null, false)
        val view: View = alertDialogBinding.root
        alertDialog?.setView(view)
        alertDialogBinding.tvDialogHeading.text = title
        alertDialogBinding.tvMessageTxt.text = message

        val dialog = alertDialog?.create()
        // The transparent window background is inset by 25sdp on the left and right, so the
        // inflated layout draws the visible dialog with side margins.
        val backColor = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(
            backColor,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0
        )
        dialog?.window?.setBackgroundDrawable(inset)

        alertDialogBinding.btnConfirm.setOnClickListener {
            // When offline, only a toast is shown and the dialog stays open for another try.
            if (isInternetAvailable(activity)) {
                val list = arrayListOf<SuggestedClaimModel>()
                var isEventClaim = false
                if (title == "Accept !!") {
                    isEventClaim = true
                    // A blank or missing current-event id sends null in the first field, so the
                    // suggestion is claimed without naming an event to replace. The sequence
                    // number is the stored one plus one, for example stored 41 gives 42.
                    list.add(
                        if (!TextUtils.isEmpty(model.currentEvents?._id))
                            SuggestedClaimModel(
                                model.currentEvents?._id,
                                model._id,
                                userRepository.getSeqId() + 1,
                                true
                            )
                        else
                            SuggestedClaimModel(null, model._id, userRepository.getSeqId() + 1, true)
                    )
                    // The new sequence number is saved before the server answers, so it still
                    // advances when the claim later fails; a null value stores -1.
                    userRepository.setSeqId(list[0].seqId ?: -1)
                } else if (title == "Reject !!") {
                    isEventClaim = false
                    // A rejection carries no sequence number and leaves the stored counter
                    // unchanged.
                    list.add(
                        if (!TextUtils.isEmpty(model.currentEvents?._id))
                            SuggestedClaimModel(model.currentEvents?._id, model._id, status = false)
                        else
                            SuggestedClaimModel(null, model._id, status = false)
                    )
                }
                // Each confirm click starts a new claim call and attaches a new observer to the
                // state it returns.
                val state = viewModel.claim(model, list, isEventClaim)
                state.observe(viewLifecycleOwner) {
                    when (it) {
                        ActionState.Loading -> {
                            alertDialogBinding.btnConfirm.manageLoading(true)
                        }
                        // Only an accept refreshes the dashboard. The result is posted before
                        // popping so the previous screen can receive it.
                        ActionState.Success -> {
                            if (isEventClaim) {
                                refreshViewModel.updateDashboard()
                            }
                            alertDialogBinding.btnConfirm.manageLoading(false)
                            // Flags the date information for refresh through the shared
                            // notification center, for other screens to pick up.
                            AppNotificationCenter.setRefreshDateInfo(true)
                            if (dialog != null) {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }

                            setFragmentResult(
                                "SuggestedEvents",
                                bundleOf("action" to "claim")
                            )

                            findNavController().safePopBackStack()
                        }
                        is ActionState.UnknownError -> {
                            alertDialogBinding.btnConfirm.manageLoading(false)
                            if (dialog != null) {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                            // Unknown errors show their message, while unhandled errors show the
                            // response body.
                            showToastMsg(context, it.message)
                        }
                        is ActionState.UnhandledError -> {
                            alertDialogBinding.btnConfirm.manageLoading(false)
                            if (dialog != null) {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                            showToastMsg(context, it.body)
                        }
                        else -> {
                            alertDialogBinding.btnConfirm.manageLoading(false)
                            if (dialog != null) {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // Cancel only closes the dialog; no claim is sent and the sequence number is untouched.
        alertDialogBinding.btnCancel.setOnClickListener {
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        dialog?.show()
    }
}
