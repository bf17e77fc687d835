/*
 * A confirmation dialog that certifies the single log date passed in through navigation arguments.
 * On confirm, the dialog closes, and if the device is online the view model builds and saves the
 * certify event. That event goes to the activity-scoped offline view model, a date-info refresh is
 * flagged, and fragment results notify listeners. When offline, a no-internet alert is shown and
 * nothing is certified.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.DateCertifyAlertDialogBinding
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.feat.offline.ui.OfflineViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateSingleCertifyDialog : BaseDialog<DateCertifyAlertDialogBinding>(DateCertifyAlertDialogBinding::inflate) {
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    /**
     * This view model is scoped to the dialog, so creating it also starts its own load of
     * uncertified dates.
     */
    private val dateListViewModel: DateCertifyViewModel by viewModel()
    private val navArgs: DateSingleCertifyDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonConfirmation.setOnClickListener {
            // The time is taken before the dialog closes and before the network check, so the
            // event records the moment of confirmation.
            val time = getLongTimeInUTC()
            dialog?.cancel()
            if (isInternetAvailable(requireContext())) {
                val event = dateListViewModel.certifyLogsBasedOnDate(navArgs.model, time)
                offlineViewModel.certifyAll(arrayListOf(event))
                AppNotificationCenter.setRefreshDateInfo(true)
                setFragmentResult(
                    requestKey = "dateInfo:${navArgs.model.logDate}",
                    bundleOf("action" to "certify","model" to true)
                )
                setFragmentResult(requestKey = "dateList", bundleOf("action" to "certify"))
            } else {
                CustomAlertDialog.showInternetNotAvailableDialog(
                    requireActivity(),
                    getString(R.string.error_msg_no_internet_connection)
                )
            }
        }

        binding.buttonCancel.setOnClickListener {
            dialog?.cancel()
        }
    }

    override fun getDialogSize(): Pair<Int, Int> {
        return (80 to 50)
    }

}
