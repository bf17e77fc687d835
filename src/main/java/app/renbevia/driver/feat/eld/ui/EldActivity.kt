/*
 * Hosts a navigation graph and sends the user onward once goToNext is called. It checks whether
 * the ELD is connected and the driver is driving. If both hold, it starts three services and opens
 * InMotionActivity. Otherwise it clears the repository's vinMismatch flag and opens HomeActivity.
 * Both routes forward the launching intent's "fromLogin" and "action" extras, and the activity
 * then finishes itself.
 */
package app.renbevia.driver.feat.eld.ui

import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.EldActivityBinding
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.home.HomeActivity

import org.koin.android.ext.android.inject

class EldActivity : SessionActivity() {

    /**
     * These are nullable so onDestroy can drop the references once the activity is gone.
     */
    private var binding: EldActivityBinding? = null
    private var navController: NavController? = null
    private val repository: DashboardRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EldActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_container) as? NavHostFragment
        // The cast is safe, so navController stays null when the container is not a
        // NavHostFragment.
        navController = navHost?.navController
    }

    /**
     * Nothing in this class calls this method, and it relies on the intent that launched the
     * activity.
     */
    fun goToNext() {
        val action: String? = intent?.getStringExtra("action")
        // A null value counts as false, so an unknown connection or driving state goes to
        // HomeActivity.
        if (EldService.isEldConnected.value == true
            && AppNotificationCenter.isDriving.value == true
        ) {
            // The services are started before InMotionActivity is launched.
            IntermediateService.start(this)
            DutyService.start(this)
            DocService.start(this)
            // getBooleanExtra yields false when "fromLogin" is absent, and a missing "action" is
            // forwarded as null.
            startActivity(
                Intent(this, InMotionActivity::class.java).putExtra(
                    "fromLogin",
                    intent?.getBooleanExtra("fromLogin", false)
                ).putExtra("action", action)
            )
        } else {
            // This flag is reset only on the HomeActivity route.
            repository.vinMismatch = false
            startActivity(
                Intent(this, HomeActivity::class.java).putExtra(
                    "fromLogin",
                    intent?.getBooleanExtra("fromLogin", false)
                ).putExtra("action", action)
            )
        }
        // Finishing after startActivity keeps this screen out of the back stack, so Back does not
        // return to it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        navController = null
    }
}
