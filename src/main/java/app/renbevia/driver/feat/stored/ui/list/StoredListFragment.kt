/*
 * Shows the stored events as a list and lets the user open one, claim one, or claim or reject all
 * of them through a confirmation dialog. Each list from the view model's data LiveData goes
 * through onData, which switches the empty state and the bulk buttons and then hands the list to
 * the adapter. The list reloads through viewModel.getAll() on resume, after a successful action,
 * and when a "StoredList" result with action "claim" arrives. The confirm button picks its action
 * from the dialog title, so the titles passed to showDefaultDialog must match the when branches
 * exactly.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredEventAlertDialogBinding
import app.renbevia.driver.databinding.StoredListFragmentBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.stored.logic.StoredModel

class StoredListFragment : Fragment() {
    private var _content: StoredListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _content is null outside
     * that window.
     */
    private val content get() = _content!!

    private val viewModel: StoredListViewModel by viewModel()

    /**
     * Scoped to the host activity, so its refresh calls act on the instance that the activity's
     * other screens share.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    /**
     * Holds the most recent dialog so onDestroyView can dismiss it. Each call to showDefaultDialog
     * overwrites it.
     */
    private var confirmDialog: AlertDialog? = null

    /**
     * Built on first use in onViewCreated and then kept for the life of the fragment instance, so
     * it survives when the view is recreated.
     */
    private val inspectionAdapter: StoredListAdapter by lazy {
        // A claim tap opens the same dialog with the title "Claim !!" and the tapped item. That
        // branch is the only one that reads storedModel. A missing _id is passed on as an empty
        // string.
        StoredListAdapter(
            onItemClick = { item ->
                // Navigate to the detail screen, passing the event's ID
                val action = StoredListFragmentDirections.actionNavigationUeventListToNavigationUeventInfo(
                    item._id ?: ""
                )
                findNavController().safeNavigate(action)
            },
            onItemClaim = { item ->
                showDefaultDialog("Claim !!",
                    "Do you want to claim unidentified?" ,item)
            }
        ).apply {
            // The time zone is read once, when the adapter is created. Later changes are not
            // picked up.
            timeZone = viewModel.getTimeZone()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _content = StoredListFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each toolbar call below is skipped when the host is not a HomeActivity.
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.unidentified_events))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        content.recyclerViewInspection.adapter = inspectionAdapter

        // Renders an already loaded list at once. observe also delivers the current value when the
        // view lifecycle starts, so onData can run twice with the same list. That is harmless
        // because it only sets visibility and items.
        viewModel.data.value?.let { onData(it) }
        viewModel.data.observe(viewLifecycleOwner) {
            onData(it)
        }

        // Another screen posts under the "StoredList" key. Only the action "claim" triggers a
        // reload, and any other or missing action is ignored.
        setFragmentResultListener("StoredList") { _, bundle ->
            val action = bundle.getString("action")

            if (action == "claim") {
                viewModel.getAll()
            }
        }

        // This title string must equal the "Reject All !!" branch in showDefaultDialog, or
        // confirming does nothing.
        content.cardViewRejectAll.setOnClickListener {
            showDefaultDialog("Reject All !!", "Do you want to reject all unidentified event?", null)
        }

        content.cardViewClaimAll.setOnClickListener {
            showDefaultDialog("Claim All !!", "Do you want to claim all unidentified event?", null)
        }
    }

    /**
     * Inflates the custom dialog layout, fills in the title and message, wires confirm and cancel,
     * and shows it. title selects the action, and storedModel is used only for "Claim !!".
     */
    private fun showDefaultDialog(title: String, message: String, storedModel: StoredModel?) {
        val builder = context?.let { AlertDialog.Builder(it) }
        val dialogInflater = context as Activity
        val dialogBinding = StoredEventAlertDialogBinding.inflate(dialogInflater.layoutInflater,
            null, false)
        builder?.setView(dialogBinding.root)
        dialogBinding.tvDialogHeading.text = title
        dialogBinding.tvMessageTxt.text = message
        val dialog = builder?.create()
        confirmDialog = dialog

        // Uses a transparent background inset by 25sdp on the left and right, which gives the
        // dialog card side margins. Top and bottom insets are 0.
        val inset = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            resources.getDimension(R.dimen._25sdp).toInt(),
            0,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0
        )

        dialog?.window?.setBackgroundDrawable(inset)
        // Connectivity is checked on every tap. When offline, a toast is shown and the dialog
        // stays open.
        dialogBinding.btnConfirm.setOnClickListener {
            // Check internet connectivity before running the action.
            if (isInternetAvailable(activity)) {
                when (title) {
                    "Reject All !!" -> {
                        // Each tap calls rejectAll again and attaches a new observer to the
                        // LiveData it returns, tied to the view lifecycle.
                        viewModel.rejectAll().observe(viewLifecycleOwner) { state ->
                            when (state) {
                                ActionState.Loading -> {
                                    dialogBinding.btnConfirm.manageLoading(true)
                                }

                                ActionState.Success -> {
                                    // Reloads the list so the rejected events disappear, then
                                    // stops the button's loading state and closes the dialog.
                                    viewModel.getAll()
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                is ActionState.UnknownError -> {
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    // On failure the dialog closes and no reload happens, so the
                                    // list keeps its previous contents.
                                    showToastMsg(context, "Action failed, please try again")
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                    "Claim All !!" -> {
                        viewModel.claimAll().observe(viewLifecycleOwner) { state ->
                            when (state) {
                                ActionState.Loading -> {
                                    dialogBinding.btnConfirm.manageLoading(true)
                                }

                                ActionState.Success -> {
                                    // Claim all triggers refresh() on the shared view model. The
                                    // single-item claim below calls refreshDashboard() instead.
                                    refreshViewModel.refresh()
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    viewModel.getAll()
                                }

                                is ActionState.UnknownError -> {
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    showToastMsg(context, "Action failed, please try again")
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                    "Claim !!" -> {
                        // storedModel is non-null here because only onItemClaim opens the dialog
                        // with this title.
                        viewModel.claim(storedModel!!).observe(viewLifecycleOwner) { state ->
                            when (state) {
                                ActionState.Loading -> {
                                    dialogBinding.btnConfirm.manageLoading(true)
                                }

                                ActionState.Success -> {
                                    refreshViewModel.refreshDashboard()
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    viewModel.getAll()
                                }

                                is ActionState.UnknownError -> {
                                    dialogBinding.btnConfirm.manageLoading(false)
                                    showToastMsg(context, "Action failed, please try again")
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }
        // Cancel only closes the dialog; no view model call is made.
        dialogBinding.btnCancel.setOnClickListener {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog?.show()
    }

    /**
     * Reloads every time the fragment resumes, including on return from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAll()
    }

    /**
     * For example, an empty list shows the "no data" text and hides both bulk buttons, while a
     * list of three shows the buttons. items is assigned in both cases, so an empty list also
     * clears the adapter.
     */
    private fun onData(data: List<StoredModel>) {
        if (data.isNotEmpty()) {
            content.tvNoDataFound.visibility = View.GONE
            content.cardViewRejectAll.visibility = View.VISIBLE
            content.cardViewClaimAll.visibility = View.VISIBLE
        } else {
            content.tvNoDataFound.visibility = View.VISIBLE
            content.cardViewRejectAll.visibility = View.GONE
            content.cardViewClaimAll.visibility = View.GONE
        }
        inspectionAdapter.items = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open dialog so it does not outlive the view whose lifecycle owner its
        // observers use.
        confirmDialog?.dismiss()
        confirmDialog = null
        // Detaches the lazily kept adapter so it holds no reference to the destroyed RecyclerView.
        content.recyclerViewInspection.adapter = null
        _content = null
    }
}
