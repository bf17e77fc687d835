/*
 * Shows a screen after a failed login that lets the driver either continue the login or return to
 * the login screen. The username and password come from the launching Intent's extras, and a
 * missing extra becomes an empty string. Continue checks connectivity and then observes the view
 * model's loginContinue result. On success it opens SplashActivity with a fromLogin flag; on
 * failure it shows an error dialog. Return restarts UserLoginActivity and finishes this screen.
 */
package app.renbevia.driver.feat.user.ui.login

import android.content.Intent
import android.os.Bundle

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.components.BlueStartButton
import app.renbevia.driver.databinding.UserLoginErrorFragmentBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.feat.splash.SplashActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserErrorActivity: BaseActivity() {

    /**
     * Assigned in onCreate before any listener can run, so the safe calls below only skip work
     * when the inflate result is absent.
     */
    private var binding: UserLoginErrorFragmentBinding? = null
    private val viewModel by viewModel<UserLoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserLoginErrorFragmentBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        binding?.let {
            // The safe call attaches the listener only when the inflated layout contains this
            // view.
            it.rlContinueLoginParam?.setOnClickListener { continueView ->
                val username = intent.getStringExtra("username") ?: ""
                val password = intent.getStringExtra("password") ?: ""
                // The cast assumes the clicked view is a BlueStartButton; any other view type
                // throws ClassCastException.
                val button = continueView as BlueStartButton
                // Loading is switched on before the connectivity check, so every branch below,
                // including the offline one, turns it off again.
                button.manageLoading(isLoading = true)
                if (isInternetAvailable(this)) {
                    // Observed with this activity as lifecycle owner, so updates stop once the
                    // activity is destroyed.
                    viewModel.loginContinue(username, password).observe(this) { state ->
                        when(state) {
                            is UserLoginViewModel.LoginState.Success -> {
                                button.manageLoading(isLoading = false)
                                val intent = Intent(this, SplashActivity::class.java)
                                // The flag tells SplashActivity that it was reached from a
                                // completed login.
                                intent.putExtra("fromLogin", true)
                                startActivity(intent)
                                // Finishing removes this screen from the back stack, so pressing
                                // back from the splash flow does not return here.
                                finish()
                            }
                            is UserLoginViewModel.LoginState.Error -> {
                                CustomAlertDialog.showErrorAlertDialog(
                                    this@UserErrorActivity,
                                    state.message
                                )
                                button.manageLoading(isLoading = false)
                            }
                            else -> button.manageLoading(isLoading = false)
                        }
                    }
                } else {
                    button.manageLoading(isLoading = false)
                    CustomAlertDialog.showInternetNotAvailableDialog(
                        this@UserErrorActivity,
                        getString(R.string.error_msg_no_internet_connection)
                    )
                }
            }
        }

        binding?.let {
            it.rlReturnLoginParam?.setOnClickListener {
                // Finishing after the start means the error screen is not left behind under the
                // login screen.
                startActivity(Intent(this, UserLoginActivity::class.java))
                finish()
            }
        }
    }
}
