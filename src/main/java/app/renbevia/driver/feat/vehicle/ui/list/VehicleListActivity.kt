/*
 * Shows the driver's vehicles in a searchable, pull-to-refresh list. When one is tapped and a
 * connection is available, it registers that vehicle through VehicleListViewModel and moves on to
 * EldActivity. The view model's data LiveData feeds the adapter, and its state LiveData drives the
 * spinner, the content and the empty-state layouts. Typing in the search box passes the text to
 * the adapter's filter, and the back button returns to UserLoginActivity.
 */
package app.renbevia.driver.feat.vehicle.ui.list

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.MainActivity
import app.renbevia.driver.databinding.VehicleListActivityBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleListActivity : MainActivity() {

    private val viewModel: VehicleListViewModel by viewModel()
    /**
     * Built lazily on first use, which is either the onData call or the adapter assignment in
     * onCreate. The tap callback checks connectivity before calling register, and otherwise only
     * shows the no-internet dialog.
     */
    private val adapter: VehicleListAdapter by lazy {
        VehicleListAdapter { vehicle ->
            if (isInternetAvailable(this)) {
                viewModel.register(vehicle).observe(this) { state ->
                    if (state == ActionState.Success) {
                        DeviceInfoService.sendDeviceInfo(this)
                        startActivity(Intent(this, EldActivity::class.java).apply {
                            // Forwards the fromLogin flag this activity was started with,
                            // defaulting to false, then finishes so that back does not return
                            // here.
                            putExtra("fromLogin", intent.getBooleanExtra("fromLogin", false))
                        })
                        finish()
                    }
                }
            } else {
                CustomAlertDialog.showInternetNotAvailableDialog(
                    this@VehicleListActivity,
                    resources.getString(R.string.error_msg_no_internet_connection)
                )
            }
        }
    }
    private var binding: VehicleListActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleListActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Applies any value the view model already holds right away, then observes later changes;
        // state below follows the same pattern.
        viewModel.data.value.let { it?.run { onData(this) } }
        viewModel.data.observe(this) { onData(it) }
        viewModel.state.value.let { it?.run { onState(state = this) } }
        viewModel.state.observe(this) { onState(state = it) }
        // initialize layout manager to recycler view
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.apply {
            rvVehiclelist.layoutManager = linearLayoutManager
            rvVehiclelist.adapter = adapter
            rvVehiclelist.setHasFixedSize(true)
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Filtering runs after every edit with the full text of the box, including
                    // when the box is cleared.
                    adapter.filter.filter(s)
                }
            })
            ivBack.setOnClickListener {
                startActivity(Intent(this@VehicleListActivity, UserLoginActivity::class.java))
                finish()
            }
            // Pulling down asks the view model to fetch again via get; the spinner stops only when
            // onState receives a state other than Loading.
            swipeRefreshLayout.setOnRefreshListener { viewModel.get() }
        }
    }

    private fun onState(state: ActionState) {
        // Loading hides the content behind the spinner. UnknownError shows the content plus the
        // no-active-vehicle layout, and any other state shows the content and hides that layout.
        when {
            state == ActionState.Loading -> {
                binding?.lytContent?.gone()
                binding?.swipeRefreshLayout?.isRefreshing = true
            }

            state is ActionState.UnknownError -> {
                binding?.lytContent?.visible()
                binding?.swipeRefreshLayout?.isRefreshing = false
                binding?.layoutNoActiveVehicle?.visible()
            }

            else -> {
                binding?.lytContent?.visible()
                binding?.swipeRefreshLayout?.isRefreshing = false
                binding?.layoutNoActiveVehicle?.gone()
            }
        }
    }

    private fun onData(data: List<VehicleModel>) {
        adapter.setData(data)
    }
}
