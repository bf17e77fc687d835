/*
 * Serves as the base activity for signed-in screens. It listens for a logout signal, and when the
 * signal carries true it stops the app's background services, clears the stored user and the ELD
 * MAC address, and then reopens the splash screen. A companion flag shared by all instances keeps
 * the logout sequence from running more than once at the same time.
 */
package app.renbevia.driver.base

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.ui.logout.UserLogoutViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class SessionActivity : BaseActivity() {

    companion object {
        /**
         * Because this flag lives in the companion object, a logout started from any instance
         * blocks other instances until it finishes.
         */
        private var logginOut = false
    }

    private val refreshViewModel by viewModel<RefreshViewModel>()
    val userLogoutViewModel by viewModel<UserLogoutViewModel>()

    /**
     * A false value is ignored, and only true starts the forced logout.
     */
    private val logoutObserver = Observer<Boolean> {
        if (it) {
            initiateForceLogoutUserProcess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNotificationCenter.logout.observeOnce(this, logoutObserver)
    }

    private fun initiateForceLogoutUserProcess() {
        // The flag is checked and then set, so a repeated signal during logout does nothing.
        if (!logginOut) {
            logginOut = true
            onLoggedOut()
        }
    }

    /**
     * This method is public, so calling it directly skips the guard above, although it still
     * resets the flag at the end.
     */
    fun onLoggedOut() {
        // stop services
        MainForegroundService.stop(this)
        IntermediateService.stop(this)
        EldService.stop(this)
        DocService.stop(this)
        DutyService.stop(this)
        LocationService.stop(this)
        DataDiagnosticService.stop(this)

        // clean user
        userLogoutViewModel.clearUser()
        refreshViewModel.eldMacAddress = ""

        // CLEAR_TOP together with NEW_TASK brings the splash screen to the top, and finish closes
        // this screen.
        Intent(this, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }

        finish()
        // Resetting the flag allows a later logout signal to run the sequence again.
        logginOut = false
    }
}
