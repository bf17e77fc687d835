/*
 * Shows a non-cancelable refresh prompt whose Sync button closes the dialog and then either asks
 * the activity-scoped RefreshViewModel to refresh or, with no connection, shows the no-internet
 * alert on the activity. Cancel only closes the dialog. The layout comes from RefreshDialogBinding
 * through BaseDialog.
 */
package app.renbevia.driver.feat.home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.RefreshDialogBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RefreshDialog : BaseDialog<RefreshDialogBinding>(RefreshDialogBinding::inflate) {

    /**
     * Scoped to the host activity, so refresh() reaches the instance shared with the activity and
     * its fragments, and it is still alive after this dialog closes.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    override fun getDialogSize(): Pair<Int, Int> = Pair(80, 50)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** transparent background **/
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 60, 0, 60, 0)
        )

        // Back presses and outside taps are ignored, so the two buttons are the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val transparentBackground = ColorDrawable(Color.TRANSPARENT)
        // Keeps 60 px of transparent space on the left and right edges.
        val backgroundResource = InsetDrawable(transparentBackground, 60, 0, 60, 0)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(backgroundResource)
        }

        binding.buttonSync.setOnClickListener {
            // The dialog closes first, so the alert and the refresh both run with it already gone;
            // the alert is tied to the activity, not to this dialog.
            dialog?.cancel()
            if (isInternetAvailable(requireContext())) {
                refreshViewModel.refresh()
            } else {
                CustomAlertDialog.showInternetNotAvailableDialog(requireActivity(), getString(R.string.error_msg_no_internet_connection))
            }
        }

        binding.buttonCancel.setOnClickListener {
            dialog?.cancel()
        }
    }
}
