/*
 * Runs the co-driver login screen shown inside HomeActivity. On each button press it hides the
 * keyboard, checks connectivity and the two trimmed fields, then builds a DriverModel from the
 * typed credentials, the stored user ids and the Firebase token. It sends the model through the
 * view model and observes the returned stream. A success navigates to the driver switch screen, an
 * unhandled error shows its message, and every outcome ends the button's loading state.
 */
package app.renbevia.driver.feat.driver.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.CoDriverLoginFragmentBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoDriverLoginFragment : BaseFragment() {

    /**
     * Set in onCreateView, and every later use goes through safe calls, so code that runs without
     * a view does nothing.
     */
    private var binding: CoDriverLoginFragmentBinding? = null

    private val viewModel : CoDriverLoginViewModel by viewModel()
    private val userRepository : UserRepository by inject()

    private val deviceRepository : DeviceRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's own inflater without attaching to the container; the
        // fragment framework attaches the returned root.
        binding = CoDriverLoginFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.co_driver_login))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        // Keyboard first, then connectivity, then field checks, so the toast is not covered by the
        // keyboard and no request starts offline.
        binding?.btnCoDriverLogin?.setOnClickListener {
            binding?.etPassword?.let { it1 -> hideKeyboard(it1) }
            if (isInternetAvailable(activity))
            {
                val username = binding?.etUsername?.text?.toString()?.trim()
                val password = binding?.etPassword?.text?.toString()?.trim()

                // Fields are trimmed first, so input like "  " becomes "" and gets the toast
                // instead of a request.
                if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
                    showToastMsg(context, "Please enter username and password")
                } else {
                    login(username, password)
                }
            } else
            {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }
    }

    /**
     * Flag 0 asks the input method service to hide the keyboard with no extra conditions.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun login(userName: String, password: String){

        // Loading starts before the request, and each branch of the observer below turns it off
        // again.
        binding?.btnCoDriverLogin?.manageLoading(true)

        // The driver field takes the repository's coDriverId, while coDriver takes the signed-in
        // user's _id.
        val driverModel = DriverModel(
            cdUserName = userName,
            cdPassword = password,
            driver = userRepository.coDriverId,
            coDriver = userRepository.getUser()._id,
            updatedFcmToken = deviceRepository.getFirebaseToken()
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each press
        // registers a new observer on a new stream.
        viewModel.coDriverLogin(driverModel).observe(viewLifecycleOwner) { state ->
            when (state) {
                ActionState.Success -> {
                    binding?.btnCoDriverLogin?.manageLoading(false)
                    findNavController().safeNavigate(CoDriverLoginFragmentDirections.actionNavigationDriverListToNavigationDriverSwitch())
                }
                is ActionState.UnhandledError -> {
                    binding?.btnCoDriverLogin?.manageLoading(false)
                    showToastMsg(context, state.body)
                }
                else -> {
                    binding?.btnCoDriverLogin?.manageLoading(false)
                }
            }
        }
    }
}
