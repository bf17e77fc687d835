/*
 * Lets the user pick defects for either the vehicle or the trailer of a DVIR model received
 * through navigation arguments, and sends the updated model back to the previous screen. onCreate
 * loads the defect list for the chosen type into the view model. The adapter reports taps to the
 * view model, whose data feeds back into the adapter. Save reads the selection from that same
 * data, posts it as a fragment result and pops the back stack.
 */
package app.renbevia.driver.feat.dvir.ui.defect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DvirDefectsFragmentBinding
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.dvir.logic.DvirDefect
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DVIRDefectFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not kept alive while the
     * fragment waits in the back stack.
     */
    private var _content: DvirDefectsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val content: DvirDefectsFragmentBinding get() = _content!!

    internal val viewModel: DVIRDefectViewModel by viewModel()

    private val navArgs: DVIRDefectFragmentArgs by navArgs()

    private val adapter: DVIRDefectAdapter by lazy { DVIRDefectAdapter { viewModel.setSelected(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any type other than "Vehicle" loads the trailer list here, and a null list becomes an
        // empty one.
        viewModel.getData(
            navArgs.type,
            if (navArgs.type == "Vehicle") {
                navArgs.model.vehicleDefects ?: emptyList()
            }
            else {
                navArgs.model.trailerDefects ?: emptyList()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _content = DvirDefectsFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dvir_inspection))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        content.recyclerViewDefects.adapter = adapter

        viewModel.data.apply {
            // Pushes an already loaded list to the adapter at once, for example when the view is
            // rebuilt after returning from the back stack.
            value?.let { onData(it) }
            observe(viewLifecycleOwner) { onData(it) }
        }

        content.buttonDefectSave.setOnClickListener {
            // Keeps the names of selected defects and drops selected ones without a name; if the
            // view model has no data, this is null.
            val defects = viewModel.data.value
                ?.filter { defect -> defect.isSelected }
                ?.mapNotNull { defect -> defect.name }
            setFragmentResult(
                "dvirCreate",
                bundleOf(
                    "type" to navArgs.type,
                    "data" to (navArgs.model
                        .copy(
                            vehicleDefects = if (navArgs.type == "Vehicle") {
                                defects
                            }
                            else {
                                navArgs.model.vehicleDefects
                            },
                            trailerDefects = if (navArgs.type == "Trailer") {
                                defects
                            }
                            else {
                                navArgs.model.trailerDefects
                            }
                        ))
                )
            )
            // Runs after setFragmentResult, so the result is already stored for the "dvirCreate"
            // listener when the previous screen comes back.
            findNavController().safePopBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _content = null
    }

    private fun onData(data: List<DvirDefect>) {
        adapter.data = data
    }
}
