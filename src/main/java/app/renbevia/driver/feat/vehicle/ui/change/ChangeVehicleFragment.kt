/*
 * Shows a searchable, pull-to-refresh list of vehicles and lets the driver switch to one of them.
 * Vehicle data and loading state come from VehicleListViewModel and are passed to
 * VehicleListAdapter and the loading and error views, while typing in the search box filters the
 * adapter. Tapping a vehicle while online registers it. On success the vehicle is stored in the
 * activity-scoped RefreshViewModel, user settings are requested, the home activity's services are
 * stopped and the app restarts into EldActivity as a new task.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.VehicleListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListAdapter
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeVehicleFragment : BaseFragment() {

    internal val viewModel: VehicleListViewModel by viewModel()
    /**
     * Scoped to the host activity, so the vehicle set here is seen by other fragments of that
     * activity that request the same view model.
     */
    internal val refreshViewModel: RefreshViewModel by activityViewModel()
    /**
     * Exists only between onCreateView and onDestroyView, which is why every access uses safe
     * calls.
     */
    private var binding: VehicleListFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VehicleListFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, not the view, so it is detached here to
        // leave it no link to the destroyed RecyclerView.
        binding?.rvVehiclelist?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Built on first use and reused if the view is recreated; the click lambda receives the tapped
     * vehicle as it.
     */
    private val adapter: VehicleListAdapter by lazy {
        VehicleListAdapter {
            if (isInternetAvailable(activity)) {
                // Each tap starts a new observation tied to the view lifecycle; only
                // ActionState.Success leads to any action, and every other state is ignored.
                viewModel.register(it).observe(viewLifecycleOwner) { state ->
                    if (state == ActionState.Success) {
                        refreshViewModel.setVehicle(it)
                        viewModel.getUserSetting()
                        (activity as? HomeActivity)?.stopServices()
                        val intent = Intent(activity, EldActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                        // Closes this activity and the ones below it in the same task, so Back
                        // cannot return to screens from the previous vehicle.
                        activity?.finishAffinity()
                    }
                }
            } else {
                CustomAlertDialog.showInternetNotAvailableDialog(
                    requireActivity(),
                    resources.getString(R.string.error_msg_no_internet_connection)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.apply {
            setToolbarTitle(getString(R.string.change_vehicle))
            setDataDiagnosticAndMalfunction(false)
            setFirstButton(false) {
            }
            setSecondButton(false) {
            }
            setThirdButton(false) {
            }
        }
        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding?.rvVehiclelist?.layoutManager = layoutManager
        binding?.rvVehiclelist?.adapter = adapter
        binding?.rvVehiclelist?.setHasFixedSize(true)

        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including when the field is cleared, so an empty query is
                // passed to the adapter's filter as well.
                adapter.filter.filter(s)
            }
        })

        viewModel.data.value?.let { onData(it) }
        viewModel.data.observe(viewLifecycleOwner) { onData(it) }
        viewModel.state.value?.let { onState(it) }
        viewModel.state.observe(viewLifecycleOwner) { onState(it) }
        // A pull reloads the list; the resulting states reach onState through the observer above.
        binding?.swipeRefreshLayout?.setOnRefreshListener { viewModel.get() }
    }

    /**
     * Loading hides the content and shows the spinner. UnknownError shows the content along with
     * the no-active-vehicle panel. Any other state shows the content and hides that panel.
     */
    private fun onState(state: ActionState) {
        if (state == ActionState.Loading) {
            binding?.lytContent?.gone()
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else if (state is ActionState.UnknownError) {
            binding?.lytContent?.visible()
            binding?.swipeRefreshLayout?.isRefreshing = false
            binding?.layoutNoActiveVehicle?.visible()
        } else {
            binding?.lytContent?.visible()
            binding?.swipeRefreshLayout?.isRefreshing = false
            binding?.layoutNoActiveVehicle?.gone()
        }
    }

    private fun onData(data: List<VehicleModel>) {
        // Hands the full list to the adapter; the search filter above acts on the adapter's data.
        adapter.setData(data)
    }

}
