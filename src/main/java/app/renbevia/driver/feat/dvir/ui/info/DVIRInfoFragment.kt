/*
 * Shows one DVIR record passed in through navigation arguments and lets the driver delete it. Once
 * the view exists, the host activity's toolbar and buttons are reset if it is a HomeActivity, and
 * the record's fields are written into the binding. The delete button starts a view-model call
 * whose state is observed on the view lifecycle. On success, a "dvirList" fragment result with
 * action "deleted" is posted and the back stack is popped; any other state re-enables the button.
 */
package app.renbevia.driver.feat.dvir.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.DvirInfoFragmentBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.dvir.logic.DvirModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel

class DVIRInfoFragment : Fragment() {

    /**
     * Scoped to the activity, so its timeZone is the one shared by the activity's fragments and is
     * used to format the record's time.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()
    private val viewModel: DVIRInfoViewModel by viewModel()
    private val navArgs: DVIRInfoFragmentArgs by navArgs()

    private var _content: DvirInfoFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val content get() = _content!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _content = DvirInfoFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dvir_record))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}
        onModel(navArgs.model)
        content.buttonDelete.setOnClickListener {
            // Disabled before the request so repeated taps cannot start a second delete while one
            // is pending.
            content.buttonDelete.isClickable = false
            content.buttonDelete.isEnabled = false
            content.buttonDelete.manageLoading(true)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // binding is not touched after _content is cleared.
            viewModel.delete(navArgs.model).observe(viewLifecycleOwner) {
                // Any emitted state other than Success, including ones sent before the delete
                // finishes, restores the button so the driver can retry.
                if (it == ActionState.Success) {
                    content.buttonDelete.manageLoading(false)
                    content.buttonDelete.isClickable = false
                    content.buttonDelete.isEnabled = false
                    // The list screen can listen for this key and bundle to learn the record was
                    // deleted.
                    setFragmentResult("dvirList", bundleOf("action" to "deleted"))
                    findNavController().safePopBackStack()
                } else {
                    content.buttonDelete.manageLoading(false)
                    content.buttonDelete.isClickable = true
                    content.buttonDelete.isEnabled = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _content = null
    }

    private fun onModel(model: DvirModel) {
        content.textViewOdometer.text = model.odometer?.toString()
        content.textViewVehicle.text = model.vehicleId?.vehicleNumber
        // A null updatedAt leaves the text null; otherwise the value is converted and formatted in
        // the shared time zone.
        content.textViewTime.text = model.updatedAt?.formatToUTCLong()?.formatToDayWithTime(refreshViewModel.timeZone)
        // Entries are joined with bare commas, so ["A","B"] shows "A,B"; a null list clears the
        // text.
        content.textViewTrailerDefects.text = model.trailerDefects?.joinToString(",")
        content.textViewVehicleDefects.text = model.vehicleDefects?.joinToString(",")
        content.textViewTrailer.text = model.trailers?.joinToString(",")
        content.textViewLocation.text = model.location
    }
}
