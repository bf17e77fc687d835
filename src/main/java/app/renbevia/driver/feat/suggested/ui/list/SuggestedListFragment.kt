/*
 * Shows the user's suggested events and lets them claim one event or all of them. The view model
 * loads the list when the fragment is created. Its data LiveData then switches between the empty
 * state and the adapter's list. The list is reloaded whenever the global refresh signal emits,
 * whenever a "SuggestedEvents" fragment result with action "claim" arrives, and after a successful
 * claim. Claims go through a confirmation dialog that observes the view model's ActionState stream
 * to drive the button's loading state, close the dialog and report errors. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package app.renbevia.driver.feat.suggested.ui.list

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredEventAlertDialogBinding
import app.renbevia.driver.databinding.SuggestedListFragmentBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.suggested.logic.SuggestedClaimModel
import app.renbevia.driver.feat.suggested.logic.SuggestedModel
import app.renbevia.driver.feat.user.logic.UserRepository

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuggestedListFragment : Fragment() {
    /**
     * Scoped to this fragment by Koin, so the loaded list survives view recreation while the
     * fragment instance lives.
     */
    private val viewModel by viewModel<SuggestedListViewModel>()

    private var _content: SuggestedListFragmentBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val content get() = _content!!

    /**
     * Activity-scoped, so updateDashboard after a claim reaches state shared with the rest of the
     * host activity.
     */
    internal val refreshViewModel by activityViewModel<RefreshViewModel>()

    private val userRepository by inject<UserRepository>()

    /**
     * Created on first access in onViewCreated and kept by the fragment across view recreations.
     */
    private val adapter by lazy {
        SuggestedListAdapter(
            onItemClick = { model ->
                val action =
                    SuggestedListFragmentDirections.actionNavigationSuggestedListToSuggestedInfo(
                        model
                    )
                findNavController().safeNavigate(action)
            },
            onItemClaim = { model ->
                showDefaultDialog("Claim !!", "Do you want to claim suggested events?", model)
            }
        ).apply {
            // Read once when the adapter is built, not on each bind.
            timeZone = viewModel.timeZone
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, so it runs once per fragment instance rather than each time the
        // view is rebuilt; results arrive through the data observer.
        getSuggestedEventByLogDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _content = SuggestedListFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.apply {
            setToolbarTitle(getString(R.string.suggested_events))
            setDataDiagnosticAndMalfunction(false)
            setFirstButton(false) {}
            setSecondButton(false) {}
            setThirdButton(false) {}
        }

        content.recyclerViewSuggested.adapter = adapter

        viewModel.data.apply {
            // Applies any list already loaded at once, so a recreated view is filled before the
            // observer becomes active.
            value?.let(this@SuggestedListFragment::onData)
            observe(viewLifecycleOwner) { list ->
                list?.let(this@SuggestedListFragment::onData)
            }
        }

        AppNotificationCenter.refreshSuggestedEvents.apply {
            // A value already present means a refresh was requested, so the list is reloaded
            // straight away.
            if (value != null)
                getSuggestedEventByLogDate()

            observe(viewLifecycleOwner)
            {
                // Any emission triggers a reload, whatever its value.
                getSuggestedEventByLogDate()
            }
        }

        setFragmentResultListener("SuggestedEvents") { _, bundle ->
            val action = bundle.getString("action")
            // Only the "claim" action reloads the list; any other action or a missing one is
            // ignored.
            when (action) {
                "claim" -> {
                    getSuggestedEventByLogDate()
                }
            }
        }

        content.cardViewClaimAll.setOnClickListener {
            // A null model plus this exact title routes the dialog to the claim-all branch.
            showDefaultDialog("Claim All !!", "Do you want to claim all suggested event?", null)
        }
    }

    internal fun getSuggestedEventByLogDate() {
        viewModel.getByDate()
    }

    /**
     * The title doubles as the branch selector: "Claim All !!" claims everything, "Claim !!"
     * claims the given model, and any other title gives a dialog whose confirm button does nothing
     * after the connectivity check.
     */
    internal fun showDefaultDialog(title: String, message: String, model: SuggestedModel?) {
        var builder: AlertDialog.Builder? = null
        context?.apply {
            builder = AlertDialog.Builder(this)
        }
        val inflater = (context as Activity).layoutInflater
        val mBinding = StoredEventAlertDialogBinding.inflate(inflater, null, false)
        builder?.setView(mBinding.root)
        mBinding.tvDialogHeading.text = title
        mBinding.tvMessageTxt.text = message
        var dialog: AlertDialog? = null
        dialog = builder?.create()
        // A transparent window background inset by _25sdp on the left and right lets the inflated
        // layout draw its own card with side margins.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                resources.getDimension(R.dimen._25sdp).toInt(),
                0,
                resources.getDimension(R.dimen._25sdp).toInt(),
                0
            )
        )
        mBinding.btnConfirm.setOnClickListener {
            // Connectivity is checked before any request; when offline, only a toast is shown and
            // the dialog stays open.
            if (isInternetAvailable(activity)) {
                var suggestedClaimModel: SuggestedClaimModel? = null
                val arrSuggestedClaimModel = ArrayList<SuggestedClaimModel>()

                //Call Api
                if (title == "Claim All !!") {
                    // Observed with the view's lifecycle, so updates stop once the view is
                    // destroyed.
                    viewModel.claimAll().observe(viewLifecycleOwner)
                    { state ->
                        when (state) {
                            ActionState.Loading -> {
                                mBinding.btnConfirm.manageLoading(true)
                            }
                            // On success the dashboard and date info are flagged for refresh, the
                            // dialog closes and the list reloads so claimed events disappear.
                            ActionState.Success -> {
                                refreshViewModel.updateDashboard()
                                mBinding.btnConfirm.manageLoading(false)
                                AppNotificationCenter.setRefreshDateInfo(true)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                getSuggestedEventByLogDate()
                            }
                            is ActionState.UnhandledError -> {
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                // The error body from the failed request is shown as a toast after
                                // the dialog closes.
                                showToastMsg(context, state.body)
                            }
                            is ActionState.UnknownError -> {
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                showToastMsg(context, state.message)
                            }
                            else -> {
                                // Any other state only resets the button and closes the dialog.
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                            }
                        }
                    }
                } else if (title == "Claim !!") {
                    // TextUtils.isEmpty is true for null, so a null model or currentEvents also
                    // takes the second branch, which omits currentEvents.
                    if (!TextUtils.isEmpty(model?.currentEvents?._id))
                        suggestedClaimModel = SuggestedClaimModel(
                            currentEvents = model?.currentEvents?._id,
                            suggestedEvents = model?._id,
                            seqId = userRepository.getSeqId() + 1,
                            status = true
                        )
                    else
                        suggestedClaimModel = SuggestedClaimModel(
                            suggestedEvents = model?._id,
                            seqId = userRepository.getSeqId() + 1,
                            status = true
                        )

                    // Persisted before the request is sent, so the next claim uses 43 even if this
                    // one fails; -1 is stored only if seqId is null.
                    userRepository.setSeqId(suggestedClaimModel.seqId ?: -1)
                    arrSuggestedClaimModel.add(suggestedClaimModel)

                    //Call Api
                    viewModel.claim(model!!, arrSuggestedClaimModel, true).observe(viewLifecycleOwner)
                    { state ->
                        when (state) {
                            ActionState.Loading -> {
                                mBinding.btnConfirm.manageLoading(true)
                            }
                            // Same handling as claim-all success: refresh flags, close the dialog,
                            // reload the list.
                            ActionState.Success -> {
                                refreshViewModel.updateDashboard()
                                mBinding.btnConfirm.manageLoading(false)
                                AppNotificationCenter.setRefreshDateInfo(true)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                getSuggestedEventByLogDate()
                            }
                            is ActionState.UnhandledError -> {
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                showToastMsg(context, state.body)
                            }
                            is ActionState.UnknownError -> {
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                                showToastMsg(context, state.message)
                            }
                            else -> {
                                // Any other state only resets the button and closes the dialog.
                                mBinding.btnConfirm.manageLoading(false)
                                if (dialog != null && dialog.isShowing)
                                    dialog.dismiss()
                            }
                        }
                    }
                }
            } else
                showToastMsg(context,
                    getString(R.string.error_msg_no_internet_connection)
                )
        }

        mBinding.btnCancel.setOnClickListener {
            // Cancel only closes the dialog; no request is made.
            if (dialog != null && dialog.isShowing)
                dialog.dismiss()
        }

        dialog?.show()
    }

    private fun onData(data: List<SuggestedModel>) {
        // An empty list shows the no-data text and hides claim-all, so claim-all cannot be started
        // with nothing listed.
        if (data.isNotEmpty()) {
            content.tvNoDataFound.visibility = View.GONE
            content.cardViewClaimAll.visibility = View.VISIBLE
        } else {
            content.tvNoDataFound.visibility = View.VISIBLE
            content.cardViewClaimAll.visibility = View.GONE
        }

        // Replaces the adapter's contents with the new list.
        adapter.items = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped; after
        // this, content throws until the next onCreateView.
        content.recyclerViewSuggested.adapter = null
        _content = null
    }
}
