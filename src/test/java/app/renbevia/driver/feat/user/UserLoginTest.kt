/*
 * Exercises the login screen and the screens it leads to against the stub server: the local field
 * checks, the no-connection check, a 401 reply, a stopped server, a login already active on
 * another device, and a driver with no vehicle. sessions reads one driver's server sessions as
 * "deviceKey active endedBecause" strings, so each step can check which device holds the session
 * and why other sessions ended. Each test follows the app from one started activity to the next.
 */
package app.renbevia.driver.feat.user

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.base.components.BlueStartButton
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.ui.login.UserErrorActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.user.ui.login.UserVehicleErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.ApiServer

class UserLoginTest : AppTest() {

    private fun UserLoginActivity.signIn(userName: String, password: String) {
        view<EditText>(R.id.et_username).type(userName)
        view<EditText>(R.id.et_password).type(password)
        view<View>(R.id.btSignIn).click()
    }

    /**
     * True while the button's progress view is visible; the tests treat it turning false as the
     * request having finished.
     */
    private val BlueStartButton.spinning get() = binding.progress.visibility == View.VISIBLE

    private fun sessions(driverId: String) = synchronized(server.store()) {
        // A session that has not ended prints its reason as "null", e.g. "phone-A true null".
        server.store().sessions.values.filter { it.driverId == driverId }.map { "${it.deviceKey} ${it.active} ${it.endedBecause}" }
    }

    @Test
    fun signInChecksFieldsConnectionAndCredentials() {
        grantAll()
        deliverToken()
        val login = follow(launch(SplashActivity::class.java), UserLoginActivity::class.java)
        val button = login.view<BlueStartButton>(R.id.btSignIn)

        login.signIn("", "")
        // With both fields empty, only the user-name message is shown, so the user name is checked
        // before the password.
        assertEquals(login.getString(R.string.user_name_required), ShadowToast.getTextOfLatestToast())
        login.signIn("driver1", " ")
        // A password of a single space counts as missing.
        assertEquals(login.getString(R.string.password_required), ShadowToast.getTextOfLatestToast())

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        login.signIn("driver1", "wrong")
        assertEquals(login.getString(R.string.error_msg_no_internet_connection), ShadowToast.getTextOfLatestToast())
        connectivity.setActiveNetworkInfo(network)

        // 401: the server's own message, and the button is usable again.
        login.signIn("driver1", "wrong")
        waitFor("the 401 reply") { !button.spinning }
        // The message comes from the server's 401 reply and is shown in a dialog.
        assertEquals("Invalid username or password",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDetailMsg).text.toString())

        // A network failure stops the spinner and leaves the driver on the login screen.
        server.stop()
        login.signIn("driver1", "pass123")
        waitFor("the network failure") { !button.spinning }
        // After the failure no activity was started, so the driver is still on the login screen.
        assertNull(shadowOf(login).peekNextStartedActivity())
        // A new server is started and assigned to server, so the later steps and the other tests
        // talk to a running one.
        server = ApiServer.start(0)
    }

    @Test
    fun loginActiveOnAnotherDeviceGoesBackOrContinuesHere() {
        grantAll()
        assertEquals(EldActivity::class.java.name,
            shadowOf(logIn("driver3", "pass345", token = "phone-A")).nextStartedActivity.component?.className)
        deliverToken("phone-B")

        // 406 opens the continue-login screen; "Return to login" goes back.
        var login = launch(UserLoginActivity::class.java)
        login.signIn("driver3", "pass345")
        waitFor("the 406 reply") { shadowOf(login).peekNextStartedActivity() != null }
        var error = follow(login, UserErrorActivity::class.java)
        error.view<View>(R.id.rl_return_login_param).click()
        login = follow(error, UserLoginActivity::class.java)
        assertTrue(error.isFinishing)
        // Going back leaves phone-A's session active and untouched.
        assertEquals(listOf("phone-A true null"), sessions("driver-3"))

        // Continue takes the session over from the other phone, and the app goes on to its vehicle's ELD.
        login.signIn("driver3", "pass345")
        waitFor("the 406 reply") { shadowOf(login).peekNextStartedActivity() != null }
        error = follow(login, UserErrorActivity::class.java)
        error.view<View>(R.id.rlContinueLoginParam).click()
        waitFor("continue-login") { shadowOf(error).peekNextStartedActivity() != null }
        val splash = follow(error, SplashActivity::class.java)
        assertEquals(EldActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Continuing ends phone-A's session with its reason and leaves phone-B as the active one.
        assertEquals(listOf("phone-A false Logged in on another device", "phone-B true null"), sessions("driver-3"))
    }

    @Test
    fun driverWithoutVehicleLogsOutAndStartsOver() {
        grantAll()
        val noVehicle = follow(logIn("driver4", "pass456"), UserVehicleErrorActivity::class.java)
        // With no token given, the session is keyed by fcm-token-1.
        assertEquals(listOf("fcm-token-1 true null"), sessions("driver-4"))
        noVehicle.view<View>(R.id.btOkay).click()
        waitFor("mobileLogout") { shadowOf(noVehicle).peekNextStartedActivity() != null }
        val splash = follow(noVehicle, SplashActivity::class.java)
        assertEquals(UserLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Okay logs the driver out: the session ends with "Logged out" and Splash leads to the
        // login screen.
        assertEquals(listOf("fcm-token-1 false Logged out"), sessions("driver-4"))
    }
}
