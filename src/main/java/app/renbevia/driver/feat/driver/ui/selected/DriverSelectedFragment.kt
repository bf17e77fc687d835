/*
 * Runs the co-driver screen inside HomeActivity. DriverSelectViewModel (held as listViewModel)
 * supplies the currently assigned drivers. With fewer than two, the fragment shows a searchable
 * list fed by DriverListViewModel (held as viewModel) and lets the user assign one. With two or
 * more, it shows the entry at index 1 as the selected co-driver, with switch and remove buttons.
 * The isCoDriverSelected flag is shared between the two observers so that list updates stop
 * reaching the adapter while a co-driver is shown. Switching records an offline DR_LOGOUT duty
 * change, advances the stored sequence id, forces a logout and tells the activity.
 */
package app.renbevia.driver.feat.driver.ui.selected

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverSelectedFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.ui.list.DriverListAdapter
import app.renbevia.driver.feat.driver.ui.list.DriverListViewModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DriverSelectedFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: DriverSelectedFragmentBinding? = null
    /**
     * Written by onData and removal, read by onDriverData. True means a co-driver is on screen and
     * incoming driver lists are ignored.
     */
    private var isCoDriverSelected: Boolean = false
    private val listViewModel: DriverSelectViewModel by viewModel()
    private val viewModel: DriverListViewModel by viewModel()
    private val dutyViewModel: EventStatusChangeViewModel by viewModel()
    private val userRepository: UserRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Lazy, so one adapter lives for the whole fragment instance and outlasts view recreation. A
     * tapped driver is assigned through DriverListViewModel. On success, the search box is hidden
     * from the keyboard and emptied, and the assigned drivers are requested again.
     */
    private val adapter by lazy {
        DriverListAdapter { d ->
            viewModel.assign(d).observe(viewLifecycleOwner) {
                if (it == ActionState.Success) {
                    binding?.etSearch?.let { hideKeyboard(it) }
                    // Emptying the text fires afterTextChanged below, which filters with an empty
                    // query.
                    binding?.etSearch?.setText("")
                    getAssignedCoDriver()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DriverSelectedFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        binding?.rvSpinnerList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.co_driver))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }
        binding?.rvSpinnerList?.adapter = adapter
        binding?.rvSpinnerList?.setHasFixedSize(true)

        // Applies any value the model already holds right away, before the observer is registered.
        listViewModel.data.value?.let {
            onData(it)
        }

        listViewModel.data.observe(viewLifecycleOwner) {
            onData(it)
        }

        viewModel.state.value?.let {
            onState(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            onState(it)
        }

        viewModel.dataList.value?.let {
            onDriverData(it)
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            onDriverData(it)
        }

        // Set up the TextWatcher to filter the RecyclerView list
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit re-runs the adapter's Filter with the whole current text, not just the
                // changed characters.
                adapter.filter.filter(s)
            }
        })

        // Runs after the observers, so when online it hides the driver list even if onData just
        // made it visible. For example, with one assigned driver the list is shown, then hidden
        // again here.
        onOpen()
    }

    /**
     * Loading hides the content and shows the spinner. Every other state, success or failure
     * alike, does the reverse.
     */
    private fun onState(it: ActionState) {
        Timber.i("state:$it")
        when (it) {
            ActionState.Loading -> {
                binding?.apply {
                    lytContent.gone()
                    progress.visible()
                }
            }

            else -> {
                binding?.apply {
                    lytContent.visible()
                    progress.gone()
                }
            }
        }
    }

    /**
     * When offline only a toast is shown and no visibility is changed.
     */
    private fun onOpen() {
        if (isInternetAvailable(activity)) {
            binding?.lytDriverList?.visibility = View.GONE
        } else
            Toast.makeText(
                activity,
                getString(R.string.internet_connection_not_available),
                Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * The list is pushed to the adapter only while no co-driver is selected.
     */
    private fun onDriverData(it: List<DriverModel>) {
        when {
            !isCoDriverSelected -> {
                adapter.setData(it)
            }
        }
    }

    /**
     * Chooses the mode from the size of the assigned list. Size 0 or 1 clears the flag, shows the
     * list and fetches drivers. Size 2 sets the flag and shows the entry at index 1.
     */
    private fun onData(it: List<DriverModel>) {
        when {
            it.size < 2 -> {
                isCoDriverSelected = false
                binding?.lytSelectedDriver?.visibility = View.GONE
                binding?.lytDriverList?.visibility = View.VISIBLE
                viewModel.getData()
            }

            else -> {
                isCoDriverSelected = true
                // Index 1 always exists here because the size is at least 2.
                it.getOrNull(1)?.let { slaveDriver ->
                    binding?.lytSelectedDriver?.visibility = View.VISIBLE
                    binding?.lytDriverList?.visibility = View.GONE
                    onSelected(slaveDriver)
                }
            }
        }
    }

    /**
     * Requests the assigned drivers again. Neither branch of the observer acts on the returned
     * state.
     */
    private fun getAssignedCoDriver() {
        val data = listViewModel.getAssignedDriver()
        data.observe(viewLifecycleOwner) {
            when (it) {
                ActionState.Success -> {
                }

                else -> Unit
            }
        }
    }

    /**
     * Fills in the name texts and wires both buttons. A later call replaces these listeners with
     * ones bound to the new model.
     */
    private fun onSelected(model: DriverModel) {
        binding?.apply {
            tvSubtitle.text =
                String.format(getString(R.string.selectedcodriverdetail), "${model.firstName} ${model.lastName}")
            tvName.text = "${model.firstName} ${model.lastName}"
            buttonSwitch.setOnClickListener {
                // Both outcomes of the assignment run the same logout sequence, so the user is
                // logged out whether or not it succeeds.
                listViewModel.assign(model).observe(viewLifecycleOwner) {
                    when (it) {
                        ActionState.Success -> {
                            // Builds the offline duty change with a sequence id one above the
                            // stored value. For example, a stored 41 sends 42.
                            val model =
                                dutyViewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DR_LOGOUT",
                                    vehicleRepository.getVehicle(),
                                    null,
                                    null,
                                    null,
                                    false,
                                    getLocation(),
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1,
                                )
                            // Stores the sequence id from the returned record, or -1 when it has
                            // none.
                            userRepository.setSeqId(model.seqId ?: -1)
                            // Forces the logout with the duty record, then lets the activity
                            // handle leaving the signed-in state.
                            listViewModel.forceLogoutUser(userRepository.getUser(), model)
                            (activity as? HomeActivity)?.onLoggedOut()
                        }

                        else -> {
                            // Same sequence as the success branch: offline duty change, then the
                            // stored sequence id, then the forced logout.
                            val model =
                                dutyViewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DR_LOGOUT",
                                    vehicleRepository.getVehicle(),
                                    null,
                                    null,
                                    null,
                                    false,
                                    getLocation(),
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1,
                                )
                            userRepository.setSeqId(model.seqId ?: -1)
                            listViewModel.forceLogoutUser(userRepository.getUser(), model)
                            (activity as? HomeActivity)?.onLoggedOut()
                        }
                    }
                }
            }
            buttonRemove.setOnClickListener {
                // Removes this co-driver. Only on success is the flag cleared and the assigned
                // list reloaded.
                listViewModel.remove(model).observe(viewLifecycleOwner) {
                    when (it) {
                        ActionState.Success -> {
                            // Cleared before the reload so that the driver list fetched next
                            // passes through onDriverData to the adapter.
                            isCoDriverSelected = false
                            listViewModel.getData()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
