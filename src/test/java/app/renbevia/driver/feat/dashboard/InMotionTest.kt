/*
 * Drives the in-motion flow end to end under Robolectric. Home is opened with GPS enabled, the
 * DutyService that Home asked Android to start is built and started by hand, and motion is
 * switched on and off through AppNotificationCenter.isDriving. InMotionActivity must show Home's
 * drive ring text, keep the change-status button disabled while moving and enable it once
 * stationary. After six minutes of the TestScheduler clock with no motion, the status becomes ON
 * and HomeActivity is started. The controller is kept in a field so the @After hook can destroy
 * the service.
 */
package app.renbevia.driver.feat.dashboard

import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.components.BlueStartButton
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class InMotionTest : HosTestBase() {

    /**
     * Stays null until the test starts the service, so stopDuty only destroys a service that was
     * actually created.
     */
    private var duty: ServiceController<DutyService>? = null

    /** The service observes the process-wide motion state: it must not outlive the test. */
    @After
    fun stopDuty() {
        duty?.destroy()
    }

    @Test
    fun inMotionShowsTheClocksLetsTheStatusChangeOnlyWhenStationaryAndReturnsHome() {
        // Set before Home opens, so the GPS provider is already enabled for everything Home
        // starts.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = openHome()
        // Home started DutyService; Android runs it
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == DutyService::class.java.name }
        // Robolectric only records start requests. The intent Home sent is therefore taken from
        // the shadow's queue, skipping other started services, and handed to buildService so the
        // service gets the same intent.
        duty = Robolectric.buildService(DutyService::class.java, start).create().startCommand(0, 1)
        // The ring is read only once it shows text. tickUntil steps the interval clock 20 seconds
        // at a time until then.
        tickUntil("home's clocks") { home.dashboardView().ring(R.id.cp_bar_driver).isNotEmpty() }
        val homeDrive = home.dashboardView().ring(R.id.cp_bar_driver)

        // the tracker reports motion (EldService posts it)
        AppNotificationCenter.isDriving(true)
        idle()
        val motion = follow(home, InMotionActivity::class.java)
        val nav = (motion.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        val view = motion.findViewById<View>(R.id.shimmer)
        // The motion screen's drive ring must match what Home's driver ring showed just before.
        assertEquals(homeDrive, view.ring(R.id.cp_bar_drive))
        assertEquals(motion.getString(R.string.inmotion), motion.view<TextView>(R.id.tv_tool_in_motion_txt).text)
        val change = motion.view<BlueStartButton>(R.id.tv_change_status_btn)
        // While moving, the card is disabled, so the click below must leave navigation on the
        // motion destination.
        assertFalse(change.binding.cardView.isEnabled)
        change.click()
        assertEquals(R.id.navigation_dashboard_motion, nav.currentDestination?.id)

        // the vehicle stops: the status can be changed
        AppNotificationCenter.isDriving(false)
        // idle lets the stationary state reach the screen before its label and button are checked.
        idle()
        assertEquals(motion.getString(R.string.stationary_text), motion.view<TextView>(R.id.tv_tool_in_motion_txt).text)
        assertTrue(change.binding.cardView.isEnabled)
        change.click()
        assertEquals(R.id.navigation_duty_change, nav.currentDestination?.id)

        // no motion for six minutes: driving ends and the screen goes back to Home
        ticks.advanceTimeBy(6, TimeUnit.MINUTES)
        idle()
        // Ending the drive leaves the status as ON rather than OFF.
        assertEquals("ON", koin<UserRepository>().status.name)
        assertEquals(HomeActivity::class.java.name, shadowOf(motion).nextStartedActivity?.component?.className)
    }
}
