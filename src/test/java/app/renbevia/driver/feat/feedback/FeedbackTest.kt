/*
 * A Robolectric test that opens the feedback dialog from Home's drawer and checks its input rules:
 * a blank comment and a too-short comment each show their own toast and send nothing, while a
 * valid comment is posted to the stub server, trimmed, with the driver's ids and a device time,
 * and the dialog then returns to the dashboard.
 */
package app.renbevia.driver.feat.feedback

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** R6: feedback from Home's drawer. */
class FeedbackTest : AppTest() {

    /** Empty and too short comments get their toasts and send nothing; a comment is sent and the dialog closes. */
    @Test
    fun sendsFeedbackAfterItsChecks() {
        val home = openHome()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_feedback, 0)
        // Lets the navigation and the dialog it shows settle before the destination is checked.
        idle()
        assertEquals(R.id.navigation_feedback, nav.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<EditText>(R.id.et_feedback)
        val send = dialog.findViewById<android.view.View>(R.id.confirm)

        text.setText("   ")
        send.click()
        assertEquals(home.getString(R.string.enter_comments), ShadowToast.getTextOfLatestToast())
        // Trimmed, " ab " is two characters, below the minimum length.
        text.setText(" ab ")
        send.click()
        assertEquals(home.getString(R.string.comment_minimum_character), ShadowToast.getTextOfLatestToast())
        // The stub server records each request it receives, so no saveUserFeedBackInfo entry means
        // neither rejected comment was sent.
        assertTrue(synchronized(server.store()) { server.store().received.none { it.path == "saveUserFeedBackInfo" } })

        text.setText("  The map froze twice today. ")
        send.click()
        waitFor("the dialog to close") { nav.currentDestination?.id == R.id.navigation_dashboard }
        // single also fails if the comment was sent more than once.
        val body = synchronized(server.store()) { server.store().received.single { it.path == "saveUserFeedBackInfo" } }.body.asJsonObject
        assertEquals("The map froze twice today.", body["messageBody"].asString)
        assertEquals("driver-1", body["driverId"].asString)
        assertEquals("vehicle-101", body["vehicleId"].asString)
        assertEquals("company-1", body["companyId"].asString)
        assertEquals("Android", body["os"].asString)
        // The device time is a local date-time to the second, with no zone or offset.
        assertTrue(body["deviceTime"].asString.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d""")))
    }
}
