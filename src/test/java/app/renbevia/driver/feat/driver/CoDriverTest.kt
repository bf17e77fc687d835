/*
 * Runs the co-driver screens reached from Home's drawer and checks both the server's received
 * requests and the local UserRepository. The first test searches and picks a co-driver, shows that
 * blank fields are refused on the device and a wrong password by the server, logs the co-driver in
 * and makes her the active driver. That switch is followed by a logout event, an assignCodriver
 * request, a vehicle change in her session and swapped stored passwords. The second test removes a
 * co-driver twice, first while only chosen and then while logged in, and checks that both drivers'
 * server records are cleared. The third test replaces an assigned co-driver and hands over, which
 * logs the app out to SplashActivity.
 */
package app.renbevia.driver.feat.driver

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.driver.ui.list.DriverListViewModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** R4: the co-driver screens, from Home's drawer, against the API server stand-in. */
class CoDriverTest : AppTest() {

    /**
     * The current destination's view is the last fragment under the nav host.
     */
    private fun HomeActivity.topView(): View = host().childFragmentManager.fragments.last().requireView()

    /**
     * The resource entry name makes a timeout message readable; the wait ends once at() reports
     * the destination.
     */
    private fun HomeActivity.go(destination: Int) = frames("destination ${resources.getResourceEntryName(destination)}") { at() == destination }

    /** The names in the list's rows once it has [count] of them, as laid out. */
    private fun RecyclerView.names(count: Int): List<String> {
        // The adapter count and the laid-out child count must both match, because the names are
        // read from child views.
        frames("$count rows") { adapter?.itemCount == count && childCount == count }
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_usernme_txt).text.toString() }
    }

    /**
     * first throws if no row matches the name exactly, which fails the test. The row texts contain
     * three spaces between the parts of the name.
     */
    private fun RecyclerView.tap(name: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_usernme_txt).text.toString() == name }.click()

    private fun received(path: String): List<JsonObject> =
        synchronized(server.store()) { server.store().received.filter { it.path == path }.map { it.body.asJsonObject } }

    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm_btn).click()

    private val users get() = GlobalContext.get().get<UserRepository>()

    /**
     * Choose a co-driver from the list (search), review the choice, log the co-driver in (both fields are
     * required; the server's refusal is shown), see both drivers, then switch the active driver.
     */
    @Test
    fun choosesLogsInAndSwitchesToACoDriver() {
        // The login and password given here are reused later: the second is expected as
        // coDriverPassword after the switch.
        val home = openHome("driver3", "pass345")
        home.drawer(R.id.navigation_driver_list)
        val list = home.topView().findViewById<RecyclerView>(R.id.rv_spinner_list)
        assertEquals(listOf("John   Smith", "Jane   Doe", "Amy   Chen"), list.names(3))
        // "che" matches only one row even though the name is capitalised, so the search ignores
        // case.
        home.topView().findViewById<EditText>(R.id.et_search).setText("che")
        assertEquals(listOf("Amy   Chen"), list.names(1))
        list.tap("Amy   Chen")

        home.go(R.id.navigation_driver_selected)
        frames("the chosen co-driver") { home.topView().text(R.id.tv_name) == "Amy Chen" }
        assertEquals("Your selected co-driver is Amy Chen.", home.topView().text(R.id.tv_subtitle))
        home.topView().findViewById<View>(R.id.buttonSwitch).click()

        home.go(R.id.navigation_co_driver_login)
        val login = home.topView()
        val userName = login.findViewById<EditText>(R.id.et_username)
        val password = login.findViewById<EditText>(R.id.et_password)
        val button = login.findViewById<View>(R.id.btnCoDriverLogin)
        button.click()
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast())
        userName.setText("driver4")
        password.setText("  ")
        button.click()
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast())
        userName.setText(" ")
        password.setText("pass456")
        button.click()
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast())
        assertTrue(received("v2/coDriverLogin").isEmpty())
        userName.setText("driver4")
        password.setText("wrong")
        button.click()
        // This text comes from the server's refusal, so the wait covers the network round trip.
        frames("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid co-driver username or password" }
        password.setText("pass456")
        button.click()

        home.go(R.id.navigation_co_driver_switch)
        val sent = received("v2/coDriverLogin").last()
        assertEquals("driver4", sent["cdUserName"].asString)
        assertEquals("pass456", sent["cdPassword"].asString)
        assertTrue(users.isCoDriverLoggedIn())
        val assigned = home.topView()
        frames("both drivers") { assigned.findViewById<View>(R.id.viewCoDriver).text(R.id.textViewDriverName) == "Amy Chen" }
        assertEquals("Carlos Rivera", assigned.findViewById<View>(R.id.viewDriver).text(R.id.textViewDriverName))
        // layoutCurrent marks the active driver, which is still the one who opened Home.
        assertEquals(View.VISIBLE, assigned.findViewById<View>(R.id.viewDriver).findViewById<View>(R.id.layoutCurrent).visibility)

        assigned.findViewById<View>(R.id.viewCoDriver).click()
        assertEquals("Amy Chen", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name_txt).text.toString())
        confirmDialog()
        frames("the dashboard") { home.at() == R.id.navigation_dashboard }
        // The DR_LOGOUT event is posted in the previous active driver's session.
        val logout = synchronized(server.store()) { server.store().received.last { it.path == "v3/add-events" && "DR_LOGOUT" in it.body.toString() } }
        assertEquals("driver-3", logout.driverId)
        // Exactly one switch request is sent. It names the new active driver and the previous main
        // driver, and carries the device's FCM token.
        val switch = received("assignCodriver").single()
        assertEquals("driver-4", switch["driverId"].asString)
        assertEquals("driver-3", switch["mainDriverId"].asString)
        assertEquals("fcm-token-1", switch["fcm"].asString)
        // the vehicle is registered for the new active driver, in her session
        val change = synchronized(server.store()) { server.store().received.last { it.path == "mobileChangeVehicle" } }
        assertEquals("driver-4", change.driverId)
        assertEquals("vehicle-102", change.body.asJsonObject["vehicleId"].asString)
        assertEquals("driver-4", users.getUser()._id)
        // After the switch the stored passwords trade places: the new active driver's becomes
        // password and the previous driver's becomes coDriverPassword.
        assertEquals("pass456", users.password)
        assertEquals("pass345", users.coDriverPassword)
        assertEquals("vehicle-102", GlobalContext.get().get<VehicleRepository>().vehicle._id)
    }

    /** Remove the chosen co-driver on the review screen, then a logged-in co-driver on the screen of both drivers. */
    @Test
    fun removesTheChoiceAndTheLoggedInCoDriver() {
        val home = openHome("driver3", "pass345")
        home.drawer(R.id.navigation_driver_list)
        // names(3) waits for the rows to be laid out before the tap looks for one.
        home.topView().findViewById<RecyclerView>(R.id.rv_spinner_list).apply { names(3) }.tap("Amy   Chen")
        home.go(R.id.navigation_driver_selected)
        frames("the chosen co-driver") { home.topView().text(R.id.tv_name) == "Amy Chen" }
        // Choosing from the list sets coDriverId locally before any login.
        assertEquals("driver-4", users.coDriverId)
        home.topView().findViewById<View>(R.id.buttonRemove).click()
        confirmDialog()
        home.go(R.id.navigation_driver_list)
        assertEquals("driver-4", received("removeCodriver").single()["_id"].asString)
        // Removal leaves an empty string, not null, in coDriverId.
        assertEquals("", users.coDriverId)

        home.topView().findViewById<RecyclerView>(R.id.rv_spinner_list).apply { names(3) }.tap("Amy   Chen")
        home.go(R.id.navigation_driver_selected)
        // The switch button is clicked only once it has a click listener, so the click is not lost
        // on a screen still loading.
        frames("the chosen co-driver") { home.topView().findViewById<View>(R.id.buttonSwitch).hasOnClickListeners() }
        home.topView().findViewById<View>(R.id.buttonSwitch).click()
        home.go(R.id.navigation_co_driver_login)
        home.topView().findViewById<EditText>(R.id.et_username).setText("driver4")
        home.topView().findViewById<EditText>(R.id.et_password).setText("pass456")
        home.topView().findViewById<View>(R.id.btnCoDriverLogin).click()
        home.go(R.id.navigation_co_driver_switch)
        // The login itself records the pairing on the server side for the main driver.
        assertEquals("driver-4", synchronized(server.store()) { server.store().drivers["driver-3"]!!.coDriverId })
        frames("both drivers") { home.topView().findViewById<View>(R.id.viewCoDriver).text(R.id.textViewDriverName) == "Amy Chen" }
        home.topView().findViewById<View>(R.id.buttonRemove).click()
        confirmDialog()
        home.go(R.id.navigation_driver_list)
        assertEquals("driver-4", received("removeCodriver").last()["_id"].asString)
        // Removing a logged-in co-driver clears the pairing on both drivers' server records.
        synchronized(server.store()) {
            assertNull(server.store().drivers["driver-3"]!!.coDriverId)
            assertNull(server.store().drivers["driver-4"]!!.coDriverId)
        }
        assertEquals("", users.coDriverId)
        assertFalse(users.isCoDriverLoggedIn())
    }

    /**
     * The co-driver screen of a driver whose co-driver is assigned but not logged in: remove her, assign
     * another from the list (search), then hand over: the assignment is sent, the driver's DR_LOGOUT is
     * posted, and the app logs out to the start screen.
     */
    @Test
    fun assignsAnotherCoDriverThenHandsOverAndLogsOut() {
        val home = openHome()
        home.drawer(R.id.navigation_driver_selected_new)
        frames("the co-driver") { home.topView().text(R.id.tv_name) == "Jane Doe" }
        // the candidates the screen loaded on opening; the removal loads them anew, and that load resets the search
        val candidates = ViewModelProvider(home.host().childFragmentManager.fragments.last())[DriverListViewModel::class.java].dataList
        frames("the candidates") { candidates.value != null }
        val before = candidates.value
        home.topView().findViewById<View>(R.id.buttonRemove).click()
        // `!==` compares references: a new list object means the removal triggered a fresh load.
        frames("the candidates after the removal") { candidates.value !== before }
        val list = home.topView().findViewById<RecyclerView>(R.id.rv_spinner_list)
        // The removed co-driver reappears among the candidates.
        assertEquals(listOf("Jane   Doe", "Carlos   Rivera", "Amy   Chen"), list.names(3))
        assertEquals("driver-2", received("removeCodriver").single()["_id"].asString)
        assertEquals(View.GONE, home.topView().findViewById<View>(R.id.lyt_selectedDriver).visibility)
        home.topView().findViewById<EditText>(R.id.et_search).setText("amy")
        list.names(1)
        list.tap("Amy   Chen")
        frames("the new co-driver") { home.topView().text(R.id.tv_name) == "Amy Chen" }
        // On this screen a tap assigns at once, sending one v2/assign-codriver request with the
        // new co-driver's id.
        assertEquals("driver-4", received("v2/assign-codriver").single()["_id"].asString)
        assertEquals("driver-4", users.coDriverId)
        assertEquals("Amy Chen", users.coDriverFullName)

        home.topView().findViewById<View>(R.id.buttonSwitch).click()
        frames("the log-out") { home.isFinishing }
        // The hand-over sends a second assign request before the app logs out.
        assertEquals(2, received("v2/assign-codriver").size)
        // generateSequence stops at the first null, so every activity started from Home is checked
        // for SplashActivity.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name })
        waitFor("the DR_LOGOUT event") {
            synchronized(server.store()) { server.store().received.any { it.path == "v3/add-events" && "DR_LOGOUT" in it.body.toString() } }
        }
        // The local user is no longer logged in after the hand-over.
        assertFalse(users.getUser().isLogged())
    }
}
