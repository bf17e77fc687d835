/*
 * Shows log dates in a vertical list and opens either a date's detail screen or the certify
 * screen. The view model's getData runs once in onCreate, again on each refresh notification, and
 * on "dateList" fragment results. Its state, data and certify LiveData drive the progress bar, the
 * adapter rows and the certify toolbar button. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.renbevia.driver.feat.date.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DateListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.home.HomeActivity

class DateListFragment : BaseFragment() {
    private var _binding: DateListFragmentBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    internal val dateListViewModel: DateListViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private var viewCreatedTime = 0L
    private var resumeTime = 0L
    private var createViewTime = 0L
    /**
     * Built on first use in onViewCreated and kept for the fragment's lifetime, so the time zone
     * is read from the view model only once.
     */
    private val simpleAdapter: DateListAdapter by lazy {
        DateListAdapter {
            // On a tap, passes every current log date as an array plus the tapped date; a null
            // logDate becomes "" and missing data gives an empty array.
            findNavController().safeNavigate(
                DateListFragmentDirections.actionNavigationDateListToNavigationDateInfo(
                    dateListViewModel.data.value?.map { it.logDate ?: "" }?.toTypedArray() ?: arrayOf(),
                    it.logDate ?: ""
                )
            )
        }.also { println("www: timeZone datelist: ${dateListViewModel.timezone}") }
            .apply { timeZone = dateListViewModel.timezone }
    }
    /**
     * Holds the latest certify value; it stays false until the first emission, so a tap before
     * then shows the toast.
     */
    private var isCertifyBtnEnable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, not onViewCreated, so rebuilding the view from the back stack does
        // not reload the list.
        dateListViewModel.getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        createViewTime = System.currentTimeMillis()
        _binding = DateListFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives the view, so it is detached here to let the old RecyclerView be
        // released.
        binding.rvLoglistRecyclerview.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreatedTime = System.currentTimeMillis()

        // ======= SETUP UI =============
        (activity as? HomeActivity)?.apply {
            setToolbarTitle("Logs")
            setDataDiagnosticAndMalfunction(false)
            setSecondButton(false) {

            }
            setFirstButton(false) {

            }
            setThirdButton(true, R.drawable.ic_certify) {
                // The flag is read at click time, so this check follows later certify updates.
                if (isCertifyBtnEnable) {
                    findNavController().safeNavigate(
                        DateListFragmentDirections.actionNavigationDateListToNavigationCertify()
                    )
                } else {
                    showToastMsg(context, this@DateListFragment.getString(R.string.all_days_certified))
                }

            }
        }

        binding.rvLoglistRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = simpleAdapter
            setHasFixedSize(true)
        }

        // Triggers a reload at once if a refresh value already exists, then reloads on each later
        // change.
        AppNotificationCenter.refreshDateInfo.let { refreshNotification ->
            if (refreshNotification.value != null) dateListViewModel.getData()
            refreshNotification.observe(viewLifecycleOwner) {
                dateListViewModel.getData()
            }
        }

        dateListViewModel.run {
            // Current values are applied before observing, so the UI is filled before the view
            // lifecycle starts and the observers fire.
            this.state.value?.let { onState(it) }
            this.state.observe(viewLifecycleOwner) { onState(it) }

            this.data.value?.let { onLogListData(it) }
            this.data.observe(viewLifecycleOwner) { onLogListData(it) }

            this.certify.value?.let { onCertify(it) }
            this.certify.observe(viewLifecycleOwner) { onCertify(it) }
        }

        // Both "doc" and "certify" reload the list and recompute certification; any other or
        // missing action is ignored.
        setFragmentResultListener("dateList") { requestKey, bundle ->
            when (bundle.getString("action")) {
                "doc" -> {
                    dateListViewModel.getData()
                    dateListViewModel.certification()
                }
                "certify" -> {
                    dateListViewModel.getData()
                    dateListViewModel.certification()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()

    }

    // ============ UI STATE ==============
    private fun onState(state: ActionState) {
        // Only Loading hides the list; every other state shows it and hides the progress bar.
        if (state == ActionState.Loading) {
            binding.progress.visible()
            binding.rvLoglistRecyclerview.gone()

        } else {
            binding.progress.gone()
            binding.rvLoglistRecyclerview.visible()
        }
    }

    private fun onLogListData(data: List<DateEntity>) {
        // Replaces the adapter's whole list with the new one.
        simpleAdapter.data = data
    }

    private fun onCertify(needCertify: Boolean) {
        isCertifyBtnEnable = needCertify

    }

}
