/*
 * Runs the driver sign-in screen. It first shows any reason passed in the "message" extra as an
 * error dialog. On sign-in it checks permissions, connectivity and the input fields before logging
 * in. Login needs a messaging token: the one cached on the view model is reused, otherwise one is
 * fetched from Firebase Cloud Messaging, or a random UUID is used if that fails, and either is
 * cached. The view model's login state then sends the user to the splash screen, to an error
 * screen, or to an error dialog.
 */
package app.renbevia.driver.feat.user.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.UserLoginActivityBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.permission.PermissionActivity
import app.renbevia.driver.feat.splash.SplashActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserLoginActivity : BaseActivity() {

    private val viewModel: UserLoginViewModel by viewModel()

    /**
     * Set in onCreate and only read through safe calls, so a missing binding turns each access
     * into a no-op.
     */
    private var binding: UserLoginActivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.tvVersionLogin?.text = getString(R.string.app_version, "2.0.9")

        // Known texts are matched case-insensitively and replaced with friendlier strings. For
        // example, a message equal to the session_expired text in any letter case shows the
        // other-device text. Any other non-empty text is shown unchanged, and an empty message
        // skips the mapping but still opens the dialog.
        if (intent.getStringExtra("message") != null) {
            var alertMessage = intent.getStringExtra("message")
            if (!TextUtils.isEmpty(alertMessage)) {
                when {
                    alertMessage.equals(getString(R.string.vehicle_unassigned), ignoreCase = true) -> {
                        alertMessage = getString(R.string.kicked_out_your_vehicle)
                    }
                    alertMessage.equals(getString(R.string.vehicle_deactivated), ignoreCase = true) -> {
                        alertMessage = getString(R.string.vehicle_deactivated_contact_your_company)
                    }
                    alertMessage.equals(getString(R.string.session_expired), ignoreCase = true) -> {
                        alertMessage = getString(R.string.kicked_out_login_from_another_device)
                    }
                }
            }
            CustomAlertDialog.showErrorAlertDialog(this, alertMessage)
        }

        binding?.btSignIn?.setOnClickListener {
            val userName = binding?.etUsername?.text?.toString()?.trim() ?: ""
            val password = binding?.etPassword?.text?.toString()?.trim() ?: ""
            // Missing permissions take priority over everything else, then a lack of connectivity.
            // Only after both checks pass are the fields validated. Credentials are trimmed, and a
            // null field becomes an empty string.
            when {
                !hasAllPermission() -> {
                    startActivity(Intent(this, PermissionActivity::class.java))
                }
                !isInternetAvailable(this) -> {
                    showToastMsg(this, getString(R.string.error_msg_no_internet_connection))
                }
                else -> {
                    if (isLoginValidate()) {
                        // Reusing the cached token means a repeated tap after a failed login does
                        // not query Firebase again.
                        if (viewModel.firebaseToken.isNotEmpty()) {
                            login(userName, password, viewModel.firebaseToken)
                        } else {
                            // Both listeners are registered with the activity, so they are dropped
                            // if it stops before the token task completes.
                            Firebase.messaging.token.addOnSuccessListener(this) { token ->
                                viewModel.firebaseToken = token
                                login(userName, password, token)
                            }.addOnFailureListener(this) {
                                // Fall back to a random token when Firebase cannot provide one
                                val fallbackToken = UUID.randomUUID().toString()
                                viewModel.firebaseToken = fallbackToken
                                login(userName, password, fallbackToken)
                            }
                        }
                    }
                }
            }
        }
        AppNotificationCenter.clear()
    }

    fun login(userName: String, password: String, firebaseToken: String) {
        binding?.btSignIn?.manageLoading(true)
        // Each call observes a fresh result from the view model. The loading state stays on until
        // one of the branches below runs, and every branch turns it off.
        viewModel.login(userName, password, firebaseToken).observe(this) { state ->
            if (state is UserLoginViewModel.LoginState.Success){
                binding?.btSignIn?.manageLoading(false)
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("fromLogin", true)
                startActivity(intent)
                finish()
            } else if (state == UserLoginViewModel.LoginState.AlreadyLogged){
                val i = Intent(this, UserErrorActivity::class.java)
                i.putExtra("username", userName)
                i.putExtra("password", password)
                startActivity(i)
                finish()
                binding?.btSignIn?.manageLoading(false)
            } else if (state is UserLoginViewModel.LoginState.Error){
                CustomAlertDialog.showErrorAlertDialog(this, state.message)
                binding?.btSignIn?.manageLoading(false)
            } else {
                binding?.btSignIn?.manageLoading(false)
            }
        }
    }

    /**
     * Returns true only when both trimmed fields are non-empty, and the username is checked first.
     * For example, a username of three spaces trims to empty, shows the username toast, and
     * returns false without looking at the password.
     */
    private fun isLoginValidate(): Boolean {
        val userName = binding?.etUsername?.text?.toString()?.trim()
        if (TextUtils.isEmpty(userName)) {
            showToastMsg(this, getString(R.string.user_name_required))
        } else {
            val password = binding?.etPassword?.text?.toString()?.trim()
            if (TextUtils.isEmpty(password)) {
                showToastMsg(this, getString(R.string.password_required))
            } else return true
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
