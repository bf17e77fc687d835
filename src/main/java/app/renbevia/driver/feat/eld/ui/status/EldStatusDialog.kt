/*
 * Shows a dialog with the ELD device's status and lets the driver either close it or disconnect
 * and go back to the ELD screen. On creation it sets the title, applies the inset transparent
 * background and wires both buttons. It then fills the labels once from AppNotificationCenter.eld.
 * Disconnecting resets the shared view model's address and the repository's vinMismatch flag,
 * stops EldService, starts EldActivity and finishes the host activity.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.EldStatusDialogBinding
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EldStatusDialog : BaseDialog<EldStatusDialogBinding>(EldStatusDialogBinding::inflate) {

    /**
     * Scoped to the host activity, so other screens of that activity see the reset address.
     */
    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private val repository by inject<DashboardRepository>()
    override fun getDialogSize(): Pair<Int, Int> = 80 to 50
    // Transparent window background with horizontal insets
    val back : ColorDrawable = ColorDrawable(Color.TRANSPARENT)
    val inset : InsetDrawable = InsetDrawable(back, 60, 0, 60, 0)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDeviceId.text = getString(R.string.eld_device_status)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(inset)
        }

        binding.llDisconnect.setOnClickListener {
            // If the dialog is null or already dismissed, the whole block is skipped, so taps
            // after dismissal do not stop the service or start EldActivity again.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
                refreshViewModel.eldMacAddress = ""
                EldService.stop(view.context)
                repository.vinMismatch = false
                val intent = Intent(context, EldActivity::class.java).apply {
                    // CLEAR_TOP removes activities above an existing EldActivity in the task, and
                    // NEW_TASK lets the start work from a non-activity context.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                (activity as? HomeActivity)?.finish()
                (activity as? InMotionActivity)?.finish()
            }
        }

        binding.llCancel.setOnClickListener {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }

        // The value is read once and not observed, so later changes do not update an open dialog,
        // and with no value the labels keep their layout text.
        AppNotificationCenter.eld.value?.let { onEld(it) }
    }

    private fun onEld(model: EldModel) {
        // The connection state comes from EldService, not from the model, so when it is not
        // connected the button reads connect but still runs the disconnect handler.
        if (EldService.isConnected()) {
            binding.llDisconnect.text = getString(R.string.disconnect_device)
            binding.tvMac.text = model.macAddress
            binding.tvStatus.text = model.name
        } else {
            binding.llDisconnect.text = getString(R.string.connect)
            binding.tvStatus.text = ""
            binding.tvMac.text = ""
        }
    }
}
