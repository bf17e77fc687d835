/*
 * Shows the in-motion screen in a window that stays awake and ignores the back key. It watches two
 * app-wide signals: an in-motion value of false may launch the home screen, and a refresh value of
 * true makes the refresh view model refresh.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.MainActivity
import app.renbevia.driver.databinding.DashboardMotionActivityBinding
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InMotionActivity : MainActivity() {

    private val refreshViewModel by viewModel<RefreshViewModel>()

    private var navController: NavController? = null
    private var binding: DashboardMotionActivityBinding? = null

    private val isActivityInForeground: Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display from timing out for as long as this window is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DashboardMotionActivityBinding.inflate(layoutInflater)
        navController = (supportFragmentManager
            .findFragmentById(R.id.fragment_container) as? NavHostFragment)
            ?.navController
        setContentView(binding?.root)

        // Home opens only when the value is exactly false, not null, and the foreground flag is
        // false.
        AppNotificationCenter.inMotion.observe(this) {
            if (it == false && !isActivityInForeground) openHome()
        }

        AppNotificationCenter.refresh.observeOnce(this) {
            if (it == true) refreshViewModel.refresh()
        }
    }

    /**
     * Back presses are swallowed, so the back key cannot leave this screen.
     */
    override fun onBackPressed() = Unit

    /**
     * Starts HomeActivity without finishing this one, so this activity stays on the back stack.
     */
    private fun openHome() = startActivity(Intent(this, HomeActivity::class.java))
}
