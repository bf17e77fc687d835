/*
 * Shows the currently selected co-driver inside HomeActivity and lets the driver switch to another
 * co-driver or remove this one. On view creation it sets up the host toolbar, then renders the
 * view model's action state and driver data, both from their current values and from later
 * changes. Each driver model wires the switch button to the co-driver login screen and the remove
 * button to a confirmation dialog. Confirming checks connectivity, calls the view model's remove
 * and goes to the driver list on success.
 */
package app.renbevia.driver.feat.driver.ui.selectCoDriver

import android.graphics.Color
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
import app.renbevia.driver.databinding.DriverRemoveDialogBinding
import app.renbevia.driver.databinding.FragmentCoDriverSelectBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CoDriverSelectFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin, scoped to this fragment.
     */
    private val viewModel by viewModel<CoDriverSelectViewModel>()
    /**
     * Set in onCreateView; every access uses safe calls, so a null binding silently skips the UI
     * update.
     */
    private var binding: FragmentCoDriverSelectBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated without a parent; the framework attaches the returned root itself.
        binding = FragmentCoDriverSelectBinding.inflate(layoutInflater)
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.run {

            setToolbarTitle(getString(R.string.co_driver))
            setDataDiagnosticAndMalfunction(false)
            setFirstButton(false) {}
            setSecondButton(false) {}
            setThirdButton(false) {}
        }

        // Reading value first renders the current state at once; observe also delivers the latest
        // value when the view starts, so onState can see the same state twice and must handle
        // repeats.
        viewModel.state.apply {
            value?.let {
                onState(it)
            }
            observe(viewLifecycleOwner) {
                onState(it)
            }
        }
        viewModel.data.apply {
            value?.let {
                onDriverData(it)
            }
            observe(viewLifecycleOwner) {
                onDriverData(it)
            }
        }
    }

    /**
     * Only Loading and Success change llMain; errors and other states just hide the progress bar
     * and leave the content visibility as it was.
     */
    private fun onState(state: ActionState) {
        Timber.i("state:$state")
        when (state) {
            ActionState.Loading -> {
                binding?.llMain?.visibility = View.GONE
                binding?.progress?.visibility = View.VISIBLE
            }

            ActionState.Success -> {
                binding?.llMain?.visibility = View.VISIBLE
                binding?.progress?.visibility = View.GONE
            }

            is ActionState.UnhandledError -> {
                binding?.progress?.visibility = View.GONE

                showToastMsg(
                    context, state.body
                )
            }

            else -> {
                binding?.progress?.visibility = View.GONE
            }
        }
    }

    private fun onDriverData(data: DriverModel) {
        onSelectDriver(data)
    }

    /**
     * With firstName "Ana" and lastName "Li", the name "Ana Li" fills the subtitle format string
     * and the name field. Each new model replaces both click listeners, so remove always acts on
     * the latest model.
     */
    private fun onSelectDriver(model: DriverModel) {

        val str = getString(R.string.selectedcodriverdetail)
        binding?.tvSubtitle?.text = String.format(str, model.firstName + " " + model.lastName)
        binding?.tvName?.text = model.firstName + " " + model.lastName

        binding?.buttonSwitch?.setOnClickListener {

            findNavController().safeNavigate(
                CoDriverSelectFragmentDirections.actionNavigationDriverSelectedToNavigationCoDriverLogin()
            )
        }

        binding?.buttonRemove?.setOnClickListener {
            removeCoDriverAlertDialog(model)
        }
    }

    private fun removeCoDriverAlertDialog(model: DriverModel) {

        // If the fragment has no activity, alert and dialog stay null and show does nothing.
        val alert = activity?.let { it1 -> AlertDialog.Builder(it1) }
        val dialogBinding = DriverRemoveDialogBinding.inflate(layoutInflater, null, false)
        alert?.setView(dialogBinding.root)
        val dialog = alert?.create()

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 25sdp on the left and right gives the dialog
        // horizontal margins around its custom layout.
        val insetDrawable = InsetDrawable(
            colorDrawable,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0
        )
        dialog?.window?.setBackgroundDrawable(insetDrawable)

        dialogBinding.tvConfirmBtn.setOnClickListener {

            if (isInternetAvailable(activity)) {
                dialogBinding.tvConfirmBtn.manageLoading(true)

                // Each confirm tap starts a new removal and a new observer. Success dismisses the
                // dialog and leaves this screen. Any other state except Loading stops the button
                // loading and keeps the dialog open so the driver can retry.
                viewModel.remove(model).observe(viewLifecycleOwner) {

                    when (it) {
                        ActionState.Success -> {
                            dialogBinding.tvConfirmBtn.manageLoading(false)
                            // The dialog is nullable, so it is checked before dismissing.
                            if (dialog != null && dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // Navigation runs after the dismiss, so the dialog does not outlive
                            // this screen.
                            findNavController().safeNavigate(
                                CoDriverSelectFragmentDirections.actionNavigationDriverSelectedToNavigationDriverList()
                            )
                        }

                        ActionState.Loading -> {

                        }

                        is ActionState.UnhandledError -> {
                            dialogBinding.tvConfirmBtn.manageLoading(false)
                            showToastMsg(context, it.body)
                        }

                        else -> {
                            dialogBinding.tvConfirmBtn.manageLoading(false)
                        }
                    }
                }
            } else {
                // When offline, no request is made and the dialog stays open.
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }

        dialogBinding.tvCancelBtn.setOnClickListener {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        dialog?.show()
    }
}
