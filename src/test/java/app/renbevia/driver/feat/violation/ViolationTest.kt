/*
 * Moves the HOS clock past the drive limits with hosTick and checks two things after each step. It
 * reads the system notifications through Robolectric's NotificationManager shadow. It queries the
 * violation table for today's logDate in the user's time zone.
 */
package app.renbevia.driver.feat.violation

import android.app.Notification
import android.app.NotificationManager
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.HosTestBase
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.DutyModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ViolationTest : HosTestBase() {

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Gives null when no notification with that id is posted or it has no text.
     */
    private fun text(id: Int): String? = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun passingALimitRecordsOneViolationPerRegulationPerDayAfterAWarning() {
        val view = openHome().dashboardView()
        waitFor("rings") { view.ring(R.id.cp_bar_driver).isNotEmpty() }
        val today = currentDate(koin<UserRepository>().getTimeZone())
        fun violations() = rows("SELECT regulation, status FROM violation WHERE logDate = ?", today)

        // driving on until 20 minutes are left of the 11 hours (and the 8 hours before a break are over)
        val drive = dashboard.getDriveTime()
        // Stops 30 s short of the 20-minute mark. With an 11 h limit of 39600 s and nothing used,
        // it passes 39600 − 0 − 1200 − 30 = 38370 s.
        hosTick { passes(drive.limitTime - drive.accumulatedTime - 20 * 60 - 30) }
        waitFor("warning") { text(8885) != null }
        assertEquals("You will be in drive violation after 20 minute", text(8885))
        // By then the break rule is already recorded with status D and has its notification, while
        // the drive rule has neither.
        assertEquals(listOf(listOf("30M_REST_BREAK", "D")), violations())
        // Violation notifications use the hash code of their title as id.
        assertEquals("Any more activity will result in a VIOLATION", text("Break Violation".hashCode()))
        assertNull(text("Drive Violation".hashCode()))

        // half an hour later the 11 hours are over; an hour after that nothing new is recorded that day
        hosTick { passes(30 * 60) }
        assertEquals(listOf("30M_REST_BREAK", "11H_DRIVE_LIMIT"), violations().map { it[0] })
        assertEquals("Any more activity will result in a VIOLATION", text("Drive Violation".hashCode()))
        hosTick { passes(3600) }
        // An hour later there are still two rows: each regulation is recorded once for the day.
        assertEquals(2, violations().size)
    }
}
