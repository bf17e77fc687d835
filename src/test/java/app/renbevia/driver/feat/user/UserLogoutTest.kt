package app.renbevia.driver.feat.user

import android.view.View
import android.widget.TextView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UserLogoutTest : AppTest() {

    private val users get() = GlobalContext.get().get<UserRepository>()

    /** Home after its first refresh, which brings the driver's logs (and so the current status) into Room. */
    private fun home(userName: String, password: String): HomeActivity =
        openHome(userName, password).also { waitFor("the first refresh") { users.fetched } }

    /** The drawer's Logout item, then the dialog it opens, with the ways out that the status allows. */
    private fun HomeActivity.openLogout(vararg shown: Int): View {
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_user_logout, 0)
        idle()
        val dialog = ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_cancel).rootView
        waitFor("the current status") { dialog.findViewById<TextView>(R.id.tv_msg_value).text.isNotEmpty() }
        for (id in listOf(R.id.bt_logout, R.id.bt_changestatus_logout, R.id.bt_logout_anyway)) {
            assertEquals(id in shown, dialog.findViewById<View>(id).visibility == View.VISIBLE)
        }
        return dialog
    }

    /** The session ended: Home went back to Splash, which now asks for a login, and the user is cleared. */
    private fun HomeActivity.loggedOut() {
        val splash = SplashActivity::class.java.name
        waitFor("the logout") {
            // Home's "turn Bluetooth on" prompts (no component) come and go meanwhile.
            while (shadowOf(this).peekNextStartedActivity()?.let { it.component?.className != splash } == true) {
                shadowOf(this).nextStartedActivity
            }
            shadowOf(this).peekNextStartedActivity() != null
        }
        val next = follow(this, SplashActivity::class.java)
        assertTrue(isFinishing)
        assertFalse(users.getUser().isLogged())
        assertEquals(UserLoginActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    private fun eventCodes(driverId: String) = synchronized(server.store()) {
        server.store().events.filter { it.driverId == driverId }.map { it.eventCode }
    }

    /** Clicks [button]; the session ends, and the event codes it posted to the server are returned. */
    private fun HomeActivity.logOutWith(button: View, driverId: String): List<String> {
        val before = eventCodes(driverId).size
        button.click()
        loggedOut()
        assertFalse(synchronized(server.store()) { server.store().sessions.values.any { it.driverId == driverId && it.active } })
        return eventCodes(driverId).drop(before)
    }

    @Test
    fun logoutDialogWaysOutPostTheirEventsAndEndTheSession() {
        // Off duty: the plain logout posts DR_LOGOUT, then mobileLogout.
        var home = home("driver2", "pass234")
        var dialog = home.openLogout(R.id.bt_logout)
        assertEquals(home.getString(R.string.status_duty, "OFF"), dialog.findViewById<TextView>(R.id.tv_msg_value).text)
        assertEquals(listOf("DR_LOGOUT"), home.logOutWith(dialog.findViewById(R.id.bt_logout), "driver-2"))

        // Driving: logout anyway posts DR_LOGOUT alone and ends the session with the forced logout.
        home = home("driver1", "pass123")
        dialog = home.openLogout(R.id.bt_changestatus_logout, R.id.bt_logout_anyway)
        assertEquals("D", dialog.findViewById<TextView>(R.id.tv_msg_value).text)
        assertEquals(listOf("DR_LOGOUT"), home.logOutWith(dialog.findViewById(R.id.bt_logout_anyway), "driver-1"))

        // Still driving: change to OFF and log out posts DR_LOGOUT and DS_OFF, then mobileLogout.
        home = home("driver1", "pass123")
        dialog = home.openLogout(R.id.bt_changestatus_logout, R.id.bt_logout_anyway)
        assertEquals(listOf("DR_LOGOUT", "DS_OFF"), home.logOutWith(dialog.findViewById(R.id.bt_changestatus_logout), "driver-1"))
    }

    @Test
    fun forcedLogoutEndsTheSessionFromAnywhere() {
        val home = openHome("driver3", "pass345")
        AppNotificationCenter.logOut()
        home.loggedOut()
    }
}
