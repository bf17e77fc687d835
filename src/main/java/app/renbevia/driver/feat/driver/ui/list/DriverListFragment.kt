/*
 * Shows a searchable list of drivers and lets the user pick one as co-driver. The view model
 * supplies both the list and a loading state as LiveData, and each is applied to the views once
 * straight away and then observed for the view's lifetime. Search text goes to the adapter's
 * filter. Tapping a row stores that driver in the user repository and then navigates to the
 * selected-driver screen.
 */
package app.renbevia.driver.feat.driver.ui.list

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import timber.log.Timber

class DriverListFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The `binding` getter throws until this assignment has run, so no view access may happen
        // before onCreateView.
        _binding = DriverListFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    private val viewModel: DriverListViewModel by viewModel()

    /**
     * Built on first use in onViewCreated. The click handler writes `coDriver` before navigating,
     * so the choice is already stored when the next destination opens.
     */
    private val adapter by lazy {
        DriverListAdapter { dr ->
            userRepository.coDriver = dr
            findNavController().safeNavigate(
                DriverListFragmentDirections.actionNavigationDriverListToNavigationDriverSelected()
            )
        }
    }

    private var _binding: DriverListFragmentBinding? = null

    // Only valid once onCreateView has set _binding.
    private val binding get() = _binding!!

    private val userRepository: UserRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setToolbarTitle(resources.getString(R.string.co_driver))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {
            // No Action
        }
        (activity as? HomeActivity)?.setSecondButton(false) {
            // No Action
        }
        (activity as? HomeActivity)?.setThirdButton(false) {
            // No Action
        }
        binding.rvSpinnerList.adapter = adapter
        binding.rvSpinnerList.setHasFixedSize(true)
        // Any value already held is applied at once, rather than waiting for the observer to be
        // dispatched when the lifecycle becomes active.
        viewModel.dataList.value?.let { onData(it) }
        viewModel.dataList.observe(viewLifecycleOwner, Observer { onData(it) })
        viewModel.state.value?.let { onState(it) }
        viewModel.state.observe(viewLifecycleOwner, Observer { onState(it) })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit, including clearing the field to empty text, is handed to the
                // adapter's filter.
                adapter.filter.filter(s)
            }
        })
    }

    /**
     * Only `Loading` shows the spinner; every other state reveals the content again.
     */
    private fun onState(state: ActionState) {
        Timber.i("state:$state")
        if (state == ActionState.Loading) {
            binding.lytContent.gone()
            binding.progress.visible()
        } else {
            binding.lytContent.visible()
            binding.progress.gone()
        }
    }

    private fun onData(data: List<DriverModel>) {
        adapter.setData(data)
        // The dropdown is shown only for a non-empty list and is never hidden here, so a later
        // empty list leaves it visible.
        if (data.isNotEmpty()) {
            binding.lldropdownView.visibility = View.VISIBLE
        }
    }
}
