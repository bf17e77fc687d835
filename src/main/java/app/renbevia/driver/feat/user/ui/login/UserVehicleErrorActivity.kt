/*
 * Shows a screen with one button that logs the user out through UserLoginViewModel. Once the
 * logout LiveData emits, it restarts the app at SplashActivity and closes itself.
 */
package app.renbevia.driver.feat.user.ui.login

import android.content.Intent
import android.os.Bundle
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.databinding.UserVehicleErrorActivityBinding
import app.renbevia.driver.feat.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserVehicleErrorActivity : BaseActivity() {

    var binding: UserVehicleErrorActivityBinding? = null
    private val viewModel: UserLoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserVehicleErrorActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.btOkay?.setOnClickListener {
            // The button shows loading until the logout LiveData emits.
            binding?.btOkay?.manageLoading(true)
            // Whatever state is emitted, success or error, leads to the same restart.
            viewModel.userLogout().observe(this) {
                binding?.btOkay?.manageLoading(false)
                val intent = Intent(this, SplashActivity::class.java)
                // CLEAR_TOP together with NEW_TASK starts SplashActivity as the entry point and
                // removes any activities above an existing instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // Finishing stops Back from returning to this screen.
                finish()
            }
        }
    }
}
