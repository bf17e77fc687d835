package app.renbevia.driver.feat.refresh

import android.app.Dialog
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import com.google.android.material.navigation.NavigationView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Store
import java.time.LocalDate
import java.time.ZoneId

class RefreshTest : AppTest() {

    private val users get() = GlobalContext.get().get<UserRepository>()

    private fun count(table: String): Int =
        GlobalContext.get().get<AppDB>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use {
            it.moveToFirst(); it.getInt(0)
        }

    private val refreshPaths = listOf("v3/fetchHome", "v3/mobileSetting", "v4/getdriverlogs", "fetchUnidentifiedEvents",
        "getSuggestedEvents", "getVehicleList", "v2/voilations")

    /** The refresh calls (and the offline upload of a day's trailers) the app has made on the server, in order. */
    private fun calls(): List<String> = synchronized(server.store()) {
        server.store().received.map { it.path }.filter { it in refreshPaths || it == "v4/add-trailers-shipping" }
    }

    private fun refreshState(home: HomeActivity) = ViewModelProvider(home)[RefreshViewModel::class.java].refreshState

    private fun openDashboardRefreshed(): HomeActivity {
        val home = openHome()
        waitFor("first refresh") { refreshState(home).value == ActionState.Success }
        return home
    }

    /**
     * Home's first refresh (Dashboard, nothing fetched yet) first sends what waits offline (here a
     * day's trailer), then brings the server's data into Room and the preferences.
     */
    @Test
    fun fullRefreshFillsRoomAndPreferences() {
        val today = LocalDate.now(ZoneId.of("America/Chicago")).toString()
        GlobalContext.get().get<AppDB>().doc().upsert(DocModel(eventTime = 1, logDate = today, trailers = listOf("TR-9")))
        openDashboardRefreshed()

        assertEquals(listOf("v4/add-trailers-shipping") + refreshPaths.take(6), calls())
        assertEquals(listOf("TR-9"), synchronized(server.store()) { server.store().days.single { it.driverId == "driver-1" && it.logDate == today }.trailers })
        for (table in listOf("break", "drive", "shift", "cycle")) assertEquals(table, 1, count(table))
        assertEquals(8, count("date"))
        assertTrue(count("event") >= 10)
        assertEquals(2, count("stored"))
        assertEquals(2, count("suggested"))
        assertEquals(2, count("vehicle"))

        assertTrue(users.fetched)
        assertEquals("Prairie Line Freight", users.getSettings().companyName)
        assertEquals("D", users.status.name)
        assertTrue(GlobalContext.get().get<DashboardRepository>().getLastRefreshTime() > 0)
    }

    /** Drawer > Refresh opens RefreshDialog; Sync closes it and runs a full refresh (without a network: a message instead). */
    @Test
    fun refreshDialogSyncRunsFullRefresh() {
        val home = openDashboardRefreshed()
        val before = calls().count { it == "v3/fetchHome" }
        val nav = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        fun sync(): Dialog {
            home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_refresh, 0)
            idle()
            assertEquals(R.id.navigation_refresh, nav.currentDestination?.id)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.buttonSync).performClick()
            idle()
            return dialog
        }

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val offline = sync()
        assertFalse(offline.isShowing)
        assertEquals(home.getString(R.string.error_msg_no_internet_connection),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDetailMsg).text.toString())
        connectivity.setActiveNetworkInfo(network)

        val dialog = sync()
        assertFalse(dialog.isShowing)
        waitFor("refresh after Sync") { calls().count { it == "getVehicleList" } == 2 }
        assertEquals(before + 1, calls().count { it == "v3/fetchHome" })
        waitFor("refresh state") { refreshState(home).value == ActionState.Success }
    }

    /**
     * The HOS-only refresh (after a claim) and the refresh after adding or editing an event (the
     * calls the Unidentified, Add, Edit and Suggested screens make on Home's shared RefreshViewModel):
     * both bring the server's new current status to the dashboard; the second also fetches violations.
     */
    @Test
    fun hosOnlyRefreshAndRefreshAfterAddEdit() {
        val home = openDashboardRefreshed()
        val viewModel = ViewModelProvider(home)[RefreshViewModel::class.java]
        synchronized(server.store()) {
            server.store().events.add(Store.Event().apply {
                _id = "event-new-on"; driverId = "driver-1"; eventCode = "DS_ON"; seqId = 11
                recordOrigin = "DRIVER"; vehicleId = "vehicle-101"; time = System.currentTimeMillis() - 60000
            })
        }

        val shown = AppNotificationCenter.dashboard.value
        viewModel.refreshDashboard()
        waitFor("HOS-only refresh") { users.status.name == "ON" && AppNotificationCenter.dashboard.value !== shown }
        assertEquals(listOf("v3/fetchHome"), calls().takeLastWhile { it != "getVehicleList" })

        synchronized(server.store()) { server.store().events.removeIf { it._id == "event-new-on" } }
        viewModel.updateDashboard()
        waitFor("refresh after add/edit") { viewModel.updateState.value == ActionState.Success }
        assertEquals("D", users.status.name)
        assertEquals(listOf("v3/fetchHome", "v2/voilations"), calls().takeLast(2))
    }

    /**
     * Server faults end in ConnectionError and keep the driver logged in: a failing fetchHome (500),
     * then the server gone (the dashboard shows the network error); the HOS-only and suggested
     * refreshes fail quietly.
     */
    @Test
    fun serverErrorsEndInConnectionError() {
        val home = openDashboardRefreshed()
        val viewModel = ViewModelProvider(home)[RefreshViewModel::class.java]
        val driver = server.store().drivers.getValue("driver-1")
        val rules = Store.Driver::class.java.getDeclaredField("rules").apply { isAccessible = true }
        val saved = rules.get(driver)
        rules.set(driver, null) // the server's HOS figures for this driver now fail: fetchHome answers 500

        home.view<View>(R.id.buttonSecond).click()
        waitFor("refresh with a failing fetchHome") { refreshState(home).value == ActionState.ConnectionError }
        assertFalse(home.isFinishing)
        assertTrue(users.getUser().isLogged())
        rules.set(driver, saved)

        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it } // on a phone, these would end the app
        try {
            server.stop()
            home.view<View>(R.id.buttonSecond).click()
            waitFor("refresh without a server") { refreshState(home).value == ActionState.ConnectionError && ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(home.getString(R.string.something_went_wrong_check_network_and_synchronise_again),
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDetailMsg).text.toString())
            viewModel.updateDashboard()
            waitFor("refresh after add/edit without a server") { viewModel.updateState.value == ActionState.ConnectionError }
            viewModel.refreshDashboard()
            viewModel.refreshSuggestedEvents()
            repeat(50) { idle(); Thread.sleep(20) }
            assertTrue(users.getUser().isLogged())
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.reset()
        }
        server = stub.server.ApiServer.start(0) // for the shared tear-down
    }

    /** A token the server no longer accepts: the refresh ends in TokenExpired and the driver is logged out to Splash. */
    @Test
    fun expiredTokenLogsOut() {
        val home = openDashboardRefreshed()
        synchronized(server.store()) { server.store().sessions.values.forEach { it.active = false } }

        home.view<View>(R.id.buttonSecond).click()
        waitFor("logout") { home.isFinishing }
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name })
        assertFalse(users.getUser().isLogged())
    }
}
