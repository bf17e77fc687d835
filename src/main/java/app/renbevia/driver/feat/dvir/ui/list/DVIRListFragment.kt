/*
 * Shows the driver's inspections in a swipe-to-refresh list and routes taps to the detail or
 * create screens. The view model is asked for data when the fragment is created, on each
 * pull-to-refresh, and when another screen posts an "added" or "deleted" result under "dvirList".
 * Its data LiveData fills the adapter, and its state LiveData drives the refresh spinner. The
 * binding exists only between onCreateView and onDestroyView, while the adapter lives as long as
 * the fragment.
 */
package app.renbevia.driver.feat.dvir.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.SpaceItemDecoration
import app.renbevia.driver.databinding.DvirListFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.feat.dvir.logic.DvirModel
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DVIRListFragment : Fragment() {

    private val viewModel: DVIRListViewModel by viewModel()

    private var _content: DvirListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val content get() = _content!!

    /**
     * Lazy, so one adapter is reused across view recreations. The time zone is read once, on first
     * access, and is not refreshed afterwards.
     */
    private val inspectionAdapter by lazy {
        DVIRListAdapter { model ->
            val direction = DVIRListFragmentDirections.actionNavigationDvirListToNavigationDvirInfo(model)
            findNavController().safeNavigate(direction)
        }.apply { timeZone = viewModel.getTimeZone() }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Loading here rather than in onViewCreated means that returning from the back stack
        // rebuilds the view without fetching again, because the list is kept in the view model.
        viewModel.getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _content = DvirListFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dvir))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        content.recyclerViewInspection.adapter = inspectionAdapter
        content.recyclerViewInspection.addItemDecoration(
            SpaceItemDecoration(resources.getDimension(R.dimen.margin_4x).toInt())
        )

        content.swipeRefreshLayout.setOnRefreshListener { viewModel.getData() }

        // Fills the adapter at once with any list already loaded, so the list does not start
        // empty. The observer below then delivers later updates.
        viewModel.data.value?.let { onData(it) }
        viewModel.data.observe(viewLifecycleOwner) { onData(it) }
        viewModel.state.observe(viewLifecycleOwner) { onState(it) }

        content.llStartInspection.setOnClickListener {
            val direction =
                DVIRListFragmentDirections.actionNavigationDvirListToNavigationDvirCreate()
            findNavController().safeNavigate(direction)
        }

        // Reload the list when an inspection was added or deleted on another screen
        setFragmentResultListener("dvirList") { _, result ->
            when (result.getString("action")) {
                "added", "deleted" -> {  viewModel.getData() }
            }
        }
    }

    private fun onState(state: ActionState) {
        // Only Loading shows the spinner. Every other state, errors included, hides it.
        if (state == ActionState.Loading)
            content.swipeRefreshLayout.isRefreshing = true
        else
            content.swipeRefreshLayout.isRefreshing = false
    }

    private fun onData(items: List<DvirModel>) {
        inspectionAdapter.data = items
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained. After this, any
        // access to content fails.
        _content = null
    }
}
