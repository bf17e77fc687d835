/*
 * Lets the user confirm a set of dates in a modal grid, then hands the certification events on.
 * DateCertifyViewModel supplies the list, which flows through onData into the adapter and the
 * violation notice. On Okay, and only with internet, one event per date is built by the view model
 * and passed to OfflineViewModel.certifyAll. The dialog then sends a "certify" result under three
 * keys and pops itself. The activity-scoped OfflineViewModel outlives the dialog, while the date
 * view model belongs to this fragment.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import app.renbevia.driver.R
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.DateCertifyDialogBinding
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getOrientation
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateCertifyDialog : DialogFragment() {
    private var binding: DateCertifyDialogBinding? = null
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    private val dateListViewModel: DateCertifyViewModel by viewModel()
    private val adapter: DateCertifyAdapter by lazy {
        DateCertifyAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DateCertifyDialogBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Landscape gets three columns and any other orientation gets two.
        if (activity?.let { getOrientation(it) } == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.gridview?.layoutManager = GridLayoutManager(context, 3)
        } else {
            binding?.gridview?.layoutManager = GridLayoutManager(context, 2)
        }
        binding?.gridview?.adapter = adapter
        binding?.gridview?.setHasFixedSize(true)

        // The value already held is applied at once; the observer then keeps the grid in step with
        // later emissions.
        dateListViewModel.data.value?.apply {
            onData(this)
        }
        dateListViewModel.data.observe(viewLifecycleOwner) {
            onData(it)
        }
        setUpClickListener()
    }

    private fun onData(date: List<DateEntity>) {
        // The notice is shown when at least one entry has violation == true; an empty list or
        // all-null flags hide it.
        val check = date.find {
            it.violation == true
        }
        if (check?.violation == true) {
            binding?.tt?.visibility = View.VISIBLE
        } else {
            binding?.tt?.visibility = View.GONE
        }
        // Setting the adapter's list redraws the grid. The Okay handler later reads the dates back
        // from here, so the adapter is the source of what gets certified.
        adapter.data = date
    }

    private fun setUpClickListener() {
        binding?.llCancel?.setOnClickListener {
            dismiss()
        }
        binding?.llOkay?.setOnClickListener {
            val data = adapter.data
            // With no dates shown, Okay does nothing and the dialog stays open.
            if (data.isEmpty()) return@setOnClickListener
            val isInternetActive: Boolean =
                isInternetAvailable(requireContext())
            if (isInternetActive) {
                val logDateList = arrayListOf<String>()
                val idList = arrayListOf<Any?>()
                val eventLogModelsList = arrayListOf<EventModel>()

                for (date in data) {
                    // Each date gets its own UTC timestamp, read just before its event is built,
                    // so the times can differ slightly across a long list.
                    val time = getLongTimeInUTC()
                    eventLogModelsList.add(dateListViewModel.certifyLogsBasedOnDate(date, time))
                    date.logDate?.let {
                        logDateList.add(it)
                    }
                    idList.add(date.id)
                }
                val time = getLongTimeInUTC()
                // All events go to the activity-level view model in one call, so the work is not
                // tied to this dialog's lifetime.
                offlineViewModel.certifyAll(eventLogModelsList)
                // Listeners under the dashboard, dateList and logOut keys all receive action =
                // certify before the dialog is popped.
                setFragmentResult("dashboard", bundleOf("action" to "certify"))
                setFragmentResult("dateList", bundleOf("action" to "certify"))
                setFragmentResult("logOut", bundleOf("action" to "certify"))
                findNavController().safePopBackStack()
            } else {
                // Without a connection nothing is certified and the dialog remains, so the user
                // can retry.
                CustomAlertDialog.showInternetNotAvailableDialog(
                    requireActivity(),
                    getString(R.string.error_msg_no_internet_connection)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
        // The transparent window background lets the layout's own drawable define the dialog's
        // visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps are ignored, so only the Cancel and Okay buttons close the
        // dialog.
        dialog?.setCancelable(false)
    }
}
