/*
 * Shows the vehicles kept on the device in two lists, recent and all, and hands the vehicle the
 * driver picks back to the caller through fragment results. The view model loads the data, and
 * this dialog asks it to load again on create. Once the view exists, the search box filters both
 * lists with the same text, and onData switches between the lists and an empty-state layout
 * whenever new data arrives. The adapters are created lazily and are detached when the view is
 * destroyed.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.VehicleChangeDialogBinding
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.vehicle.logic.VehicleDBResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleChangeDialog : BaseDialog<VehicleChangeDialogBinding>(VehicleChangeDialogBinding::inflate) {

    private val viewModel by viewModel<VehicleChangeViewModel>()

    private val allVehicleAdapter by lazy {
        // Each pick is posted under both request keys so a listener on either key gets the
        // vehicle; the one that no screen heard is cleared, so no later screen gets it; then the
        // dialog closes.
        AllVehicleAdapter { vehicle ->
            setFragmentResult("editEvent", bundleOf("action" to "vehicleModel","vehicleModel" to vehicle))
            setFragmentResult("addEvent", bundleOf("action" to "vehicleModel","vehicleModel" to vehicle))
            clearFragmentResult("editEvent")
            clearFragmentResult("addEvent")
            findNavController().safePopBackStack()
        }
    }

    private val recentVehicleAdapter by lazy {
        // Picks here are handled the same way as in the all-vehicles list above.
        AllVehicleAdapter { vehicle ->
            setFragmentResult("editEvent", bundleOf("action" to "vehicleModel","vehicleModel" to vehicle))
            setFragmentResult("addEvent", bundleOf("action" to "vehicleModel","vehicleModel" to vehicle))
            clearFragmentResult("editEvent")
            clearFragmentResult("addEvent")
            findNavController().safePopBackStack()
        }
    }

    override fun getDialogSize() = Pair(90, 90)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model also loads in its init. Each getAll drops the previous subscription, so
        // only the latest load posts data.
        viewModel.getAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRecentVehicleList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRecentVehicleList.adapter = recentVehicleAdapter
        binding.rvRecentVehicleList.setHasFixedSize(true)
        binding.rvRecentVehicleList.isNestedScrollingEnabled = false

        binding.rvAllVehicleList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAllVehicleList.adapter = allVehicleAdapter
        binding.rvAllVehicleList.setHasFixedSize(true)
        binding.rvAllVehicleList.isNestedScrollingEnabled = false

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit filters both lists by the same text through each adapter's own Filter,
                // which publishes its result later rather than in this call.
                recentVehicleAdapter.filter.filter(s)
                allVehicleAdapter.filter.filter(s)
            }
        })

        // Renders any data that loaded before the view existed. The observer below then renders
        // each later post, and it may repeat this value when it starts.
        viewModel.data.value?.let {
            onData(it)
        }
        viewModel.data.observe(
            viewLifecycleOwner
        ) { t ->
            onData(t!!)
        }

    }

    private fun onData(t: VehicleDBResponse) {
        // If both lists are null or empty, the empty-state layout is shown and the adapters keep
        // whatever data they had. If only one list has items, the data layout shows and the other
        // list is set to an empty list.
        if (t.allVehicle.isNullOrEmpty() && t.recentVehicle.isNullOrEmpty()) {
            binding.lytDataFound.visibility = View.GONE
            binding.layoutNoActiveVehicle.visibility = View.VISIBLE
        } else {
            binding.lytDataFound.visibility = View.VISIBLE
            binding.layoutNoActiveVehicle.visibility = View.GONE
            recentVehicleAdapter.data = t.recentVehicle.orEmpty()
            allVehicleAdapter.data = t.allVehicle.orEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live as long as the dialog object, not its view. Detaching them here lets
        // the destroyed RecyclerViews be released.
        binding.rvRecentVehicleList.adapter = null
        binding.rvAllVehicleList.adapter = null
    }
}
