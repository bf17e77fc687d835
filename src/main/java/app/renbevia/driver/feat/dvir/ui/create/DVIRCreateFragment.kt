/*
 * Drives the screen where a driver files a vehicle inspection report. It fills location, vehicle,
 * odometer and trailer fields from view-model, shared refresh and app-wide ELD LiveData, and it
 * keeps defect lists as comma-joined text. Those lists go to the defect screen when navigating and
 * come back through the "dvirCreate" fragment result. On submit it splits the texts into lists and
 * builds a DvirModel that needs a safe or unsafe choice. It then posts "dvirList" with action
 * "added" and pops back when the view model reports Success.
 */
package app.renbevia.driver.feat.dvir.ui.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.DvirCreateFragmentBinding
import app.renbevia.driver.ext.getParcelableCompat
import app.renbevia.driver.ext.location
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.dvir.logic.DvirModel
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.roundToInt

class DVIRCreateFragment : Fragment() {
    private var _content: DvirCreateFragmentBinding? = null
    private val viewModel: DVIRCreateViewModel by viewModel()
    /**
     * Holds three states: null until the driver taps Safe or Unsafe, then true or false; create
     * refuses to run while it is null.
     */
    private var isSafe: Boolean? = null

    // Get the shared RefreshViewModel
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    private val userRepository: UserRepository by inject()

    /**
     * Valid only between onCreateView and onDestroyView, because _content is null outside that
     * window and the !! would throw.
     */
    private val content get() = _content!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _content = DvirCreateFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dvir_inspection))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        // Both defect buttons pass the vehicle and trailer lists so the defect screen gets the
        // full current state; only the type string differs.
        content.addRemoveVehicle.setOnClickListener {
           // Kotlin's split on empty text returns a one-element list holding an empty string, so
           // an empty defect field seeds the defect screen with [""], which matches no defect.
           val trailerList = content.textViewTrailerDefects.text.split(",")
            val vehicleList = content.textViewVehicleDefects.text.split(",")
            findNavController().safeNavigate(
                DVIRCreateFragmentDirections.actionNavigationDvirCreateToNavigationDvirDefect(
                    type = "Vehicle", model = DvirModel(
                        vehicleDefects = vehicleList,
                        trailerDefects = trailerList
                    )
                )
            )
        }

        content.addRemoveTrailer.setOnClickListener {
            val trailerList = content.textViewTrailerDefects.text.split(",")
            val vehicleList = content.textViewVehicleDefects.text.split(",")
            findNavController().safeNavigate(
                DVIRCreateFragmentDirections.actionNavigationDvirCreateToNavigationDvirDefect(
                    type = "Trailer", model = DvirModel(
                        vehicleDefects = vehicleList,
                        trailerDefects = trailerList
                    )
                )
            )
        }

        // Pushes any value already present before observing, so the field is filled at once; the
        // observer may then deliver the same value again, which only resets the text.
        viewModel.location.value?.let { onLocation(it) }
        viewModel.location.observe(viewLifecycleOwner) {
            onLocation(it)
        }

        refreshViewModel.vehicle.value?.let { onVehicle(it) }
        refreshViewModel.vehicle.observe(viewLifecycleOwner) {
            onVehicle(it)
        }

        viewModel.doc.value?.let { onDoc(it) }
        viewModel.doc.observe(viewLifecycleOwner) {
            it?.let { onDoc(it) }
        }
        location?.let { onLocation(it) }

        // Odometer comes from the app-wide ELD stream rather than this screen's view model, so it
        // keeps updating while the screen is open.
        AppNotificationCenter.eld.value?.let { onEld(it) }
        AppNotificationCenter.eld.observe(viewLifecycleOwner) {
           onEld(it)
        }

        content.editTextTrailer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors every edit into the view model, where onDoc compares it with the
                // document's joined trailers.
                viewModel.trailer = s.toString()
            }

        })

        // The returned DvirModel's lists are joined back into comma text, the same form the
        // buttons above and create split again; a missing "data" leaves both fields with null,
        // which shows as empty.
        setFragmentResultListener("dvirCreate") { _, bundle ->
            val data = bundle.getParcelableCompat("data", DvirModel::class.java)
            content.textViewVehicleDefects.text = data?.vehicleDefects?.joinToString(",")
            content.textViewTrailerDefects.text = data?.trailerDefects?.joinToString(",")
        }

        // The Safe and Unsafe handlers are mirror images, so the chosen option takes the primary
        // colours and the other goes back to the plain background.
        content.textViewSafe.setOnClickListener {
            isSafe = true
            content.textViewSafe.setBgColor(R.color.primary)
            content.textViewSafe.setTextColor(R.color.on_primary)
            content.textViewUnsafe.setBgColor(R.color.bg)
            content.textViewUnsafe.setTextColor(R.color.on_bg_main)
        }

        content.textViewUnsafe.setOnClickListener {
            isSafe = false
            content.textViewUnsafe.setBgColor(R.color.primary)
            content.textViewUnsafe.setTextColor(R.color.on_primary)
            content.textViewSafe.setBgColor(R.color.bg)
            content.textViewSafe.setTextColor(R.color.on_bg_main)
        }

        content.cardViewCreate.setOnClickListener {
            // A null choice shows a toast and the labelled return leaves the click handler, so no
            // report is built until one option is picked.
            isSafe.let {
                if (it == null) {
                    Toast.makeText(
                        view.context,
                        getString(R.string.select_safe_or_unsafe_to_drive),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                create(isSafe = it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed so the fragment, which can outlive its
        // view, stops holding old views.
        _content = null
    }

    private fun onLocation(value: LocationModel) {
        content.textViewLocation.text = value.name
    }

    private fun onEld(value: EldModel) {
        // Truck type is lower-cased before the comparison, so "Volvo" and "VOLVO" both match the
        // "volvo" branch.
        val value2 =
            value.odometer.calculateOdometer(
                truckType = userRepository.getSettings().truckType?.lowercase(),
                truckYear = userRepository.getSettings().truckYear
            )

        // Rounds to the nearest whole mile, for example 100 gives 62.1371 and shows "62".
        content.textViewOdometer.text = value2.roundToInt().toString()
    }

    // Converts the odometer reading from kilometres to miles; 2025 Volvo trucks are scaled by 1000
    // first and readings up to 1,000,000 count as zero
    private fun Int?.calculateOdometer(truckType: String?, truckYear: String?): Double =
        if (truckType == "volvo" && truckYear == "2025") {
            // The division is integer division, so 1,234,567 becomes 1234 before scaling, about
            // 766.8 miles, and any remainder under 1000 is lost.
            if (this == null || this <= 1000000) 0.0 else (this / 1000) * 0.621371
        } else {
            if (this == null) 0.0 else this * 0.621371
        }

    private fun onDoc(value: DocModel) {
        println("www: trailer: ${viewModel.trailer}, joinString: ${value.trailers?.joinToString(",")}")
        if (viewModel.trailer == value.trailers?.joinToString(",")) {
            content.editTextTrailer.setText(value.trailers?.joinToString(","))
        }
    }

    private fun onVehicle(value: VehicleModel) {
        content.textViewVehicle.text = value.vehicleNumber
    }

    /**
     * Gathers field text and the latest LiveData values at tap time, so anything that has not
     * arrived yet, such as the location, goes out as null.
     */
    private fun create(isSafe: Boolean) {
        // A null field text gives null trailers; an empty one gives an empty list. An empty defect
        // field gives an empty list.
        val trailerList = content.editTextTrailer.text?.split(",")?.filter { it.isNotEmpty() }
        val trailerDefectList = content.textViewTrailerDefects.text.split(",").filter { it.isNotEmpty() }
        val vehicleDefectList = content.textViewVehicleDefects.text.split(",").filter { it.isNotEmpty() }
        val location = viewModel.location.value
        // A missing ELD value or missing odometer gives 0.0, which rounds to an odometer of 0.
        val odometer =  if (AppNotificationCenter.eld.value?.odometer != null) {
            val value2 =  AppNotificationCenter.eld.value?.odometer.calculateOdometer(
                truckType = userRepository.getSettings().truckType?.lowercase(),
                truckYear = userRepository.getSettings().truckYear
            )

            value2
        } else 0.0

        // Latitude and longitude are sent as strings, and the vehicle is referred to by a
        // VehicleModel that carries only the id of the shared refresh vehicle.
        val model = DvirModel(
            trailers = trailerList,
            lat = location?.latitude?.toString(),
            lng = location?.longitude?.toString(),
            odometer = odometer.roundToInt(),
            vehicleId = VehicleModel(_id = refreshViewModel.vehicle.value?._id),
            trailerDefects = trailerDefectList,
            vehicleDefects = vehicleDefectList,
            isSafe = isSafe,
            location = location?.name
        )
        // Only Success is handled. Any other state leaves the screen open with no message, and
        // each tap on create adds one more observer.
        viewModel.create(model).observe(viewLifecycleOwner) { actionState ->
            when (actionState) {
                ActionState.Success -> {
                    // Tell the "dvirList" result listener that a DVIR has been added
                    setFragmentResult("dvirList", bundleOf("action" to "added"))
                    // Pops back only after the result has been set, so the list screen receives
                    // "added" when it returns.
                    findNavController().safePopBackStack()
                }
                else -> {}
            }
        }
    }
}
