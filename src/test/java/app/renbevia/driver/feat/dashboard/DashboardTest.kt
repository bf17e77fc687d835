/*
 * Exercises Home's dashboard with HosTestBase's helpers. Duty statuses are seeded on the server,
 * the app is opened through login, and the clocks are moved with hosTick and tickUntil while the
 * test reads the rings, the reset label, the offline banner and the local database. Where the
 * exact second can't be known, expected values come from the repository's own drive, shift and
 * break times, with slack for the real time that passes during the test.
 */
package app.renbevia.driver.feat.dashboard

import android.view.View
import android.widget.TextView
import app.renbevia.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import java.time.LocalDate
import java.util.Date

class DashboardTest : HosTestBase() {

    @Test
    fun ringsShowFetchHomeAndCountDownWhileDriving() {
        val started = System.currentTimeMillis()
        val view = openHome().dashboardView()
        waitFor("rings") { view.ring(R.id.cp_bar_driver).isNotEmpty() }
        // driver1 has been driving for 45 minutes (plus the seconds since the server started): 11 h - 45 min left
        val slack = ((System.currentTimeMillis() - started) / 1000).toInt() + 1
        val drive = view.ring(R.id.cp_bar_driver)
        // Any offset from 0 to slack seconds is accepted, because the 36900 s left when the server
        // started (11 h minus 45 min) keep shrinking while the test runs; slack is the elapsed
        // whole seconds plus one.
        assertTrue(drive, (0..slack).any { hhmm(11 * 3600 - 45 * 60 - it) == drive })

        // an hour of driving until the loop's next tick
        val before = dashboard.getDriveTime().accumulatedTime
        hosTick { passes(3600) }
        val after = dashboard.getDriveTime().accumulatedTime
        // The tick must add the hour passed, with at most 30 s more for the time the loop itself
        // takes.
        assertTrue("$before -> $after", after - before in 3600..3600 + 30)
        waitFor("countdown") { view.ring(R.id.cp_bar_driver) == hhmm(11 * 3600 - after) }
        assertEquals(hhmm(dashboard.getShiftTime().let { it.limitTime - it.accumulatedTime }), view.ring(R.id.cp_bar_shift))
        assertEquals(hhmm(dashboard.getBreakTime().let { it.limitTime - it.accumulatedTime }), view.ring(R.id.cp_bar_break))
        // no "resets in" while driving
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_available_next_cycle).visibility)
    }

    @Test
    fun resetsInLabelCountsDownWhileOffDuty() {
        // driver3 drove from 3 h to 61 min ago and is off duty since: the 10-hour shift reset is 8 h 59 min away
        serverStatus("driver-3", "DS_D", 180)
        serverStatus("driver-3", "DS_OFF", 61)
        val view = openHome("driver3", "pass345").dashboardView()
        awaitRefresh()
        val label = view.findViewById<TextView>(R.id.tv_available_next_cycle)
        tickUntil("label") { label.text.isNotEmpty() }
        assertEquals(View.VISIBLE, label.visibility)
        // The regex accepts minutes 50 to 59, since time passes between seeding the statuses and
        // reading the label.
        assertTrue(label.text.toString(), label.text.matches(Regex("""Shift Time Resets in \(8h 5\dm\)""")))

        // an hour later (the reset clocks count from the time their rows were last written)
        dashboard.updateShift(dashboard.getShift().blockingGet().copy(dateTime = Date(System.currentTimeMillis() - 3_600_000L)))
        // The ticks that follow must pick up the rewritten shift row, so the 8 h 5x min reading
        // drops by an hour to 7h 5x.
        tickUntil("an hour later") { label.text.startsWith("Shift Time Resets in (7h 5") }
    }

    @Test
    fun logDateRollsOverAtTheDriversMidnight() {
        openHome()
        awaitRefresh()
        val user = koin<UserRepository>()
        // Today is taken in the driver's time zone from the user record, not the JVM's, so the
        // rollover follows the driver's midnight.
        assertEquals("America/Chicago", user.getTimeZone())
        val today = currentDate(user.getTimeZone())
        // as the app stood before midnight: yesterday's log date, no row for today yet
        koin<AppDB>().openHelper.writableDatabase.apply {
            // Removing today's date and doc rows means the rollover has to create them, and the
            // counts below show each was created exactly once.
            execSQL("DELETE FROM date WHERE logDate = ?", arrayOf(today))
            execSQL("DELETE FROM doc WHERE logDate = ?", arrayOf(today))
        }
        // The log date is pushed back one day, and the ticks must bring it forward to today and
        // set dayChange.
        user.date = user.date.copy(logDate = LocalDate.parse(today).minusDays(1).toString())
        tickUntil("rollover") { user.date.logDate == today }
        assertTrue(user.dayChange)
        assertEquals(1, rows("SELECT id FROM date WHERE logDate = ?", today).size)
        assertEquals(1, rows("SELECT eventTime FROM doc WHERE logDate = ?", today).size)
        // no trailers today: the new day's form is still to be filled
        assertEquals(true, koin<DocRepository>().getFromLocal(today).blockingGet().form)
    }

    @Test
    fun offlineBannerFollowsTheConnectionAndAReconnectSyncs() {
        val view = openHome().dashboardView()
        val banner = view.findViewById<View>(R.id.layoutOffline)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        fun connection(up: Boolean) {
            // The connection is set as a Wi-Fi NetworkInfo, either connected or disconnected, and
            // the CONNECTIVITY_ACTION broadcast is sent so receivers registered for it run.
            network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
        }
        connection(false)
        assertEquals(View.VISIBLE, banner.visibility)
        // a status recorded while offline
        val time = System.currentTimeMillis()
        // The event is stored locally only; sent() looks for it in the server's store, under the
        // store's lock, by driver and by exact time.
        koin<DashboardViewModel>().addEventOffline("DS_ON", time, false, false, null)
        fun sent() = synchronized(server.store()) { server.store().events.any { it.driverId == "driver-1" && it.time == time } }
        connection(true)
        assertEquals(View.GONE, banner.visibility)
        // The reconnect does not send it at once; the looper's clock is moved on two seconds
        // before the test waits for the sync.
        assertFalse(sent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("sync") { sent() }
        // The local row must end up as a single row whose isSync reads 1.
        waitFor("synced") { rows("SELECT isSync FROM event WHERE eventTime = ?", time) == listOf(listOf("1")) }

        // the connection probe (every 5 s) finds the server gone
        server.stop()
        // With the server stopped, ticking on must let the probe fail and bring the banner back.
        tickUntil("probe") { banner.visibility == View.VISIBLE }
    }

    @Test
    fun loginEventIsLoggedOnceAfterLogin() {
        val started = System.currentTimeMillis()
        openHome()
        fun serverLogins() = synchronized(server.store()) {
            server.store().events.filter { it.driverId == "driver-1" && it.eventCode == "DR_LOGIN" }.map { it.seqId }
        }
        fun localLogins() = rows("SELECT seqId, isSync FROM event WHERE eventCode = 'DR_LOGIN' AND eventTime >= ?", started)
        // The server ends up with three DR_LOGIN events for driver-1, and their seqIds are checked
        // in the order the server stored them.
        waitFor("DR_LOGIN sent") { serverLogins().size == 3 }
        // the app's sequence id starts at 1 on a fresh install
        assertEquals(listOf(1, 8, 1), serverLogins())
        waitFor("synced") { localLogins() == listOf(listOf("1", "1")) }
        assertFalse(koin<UserRepository>().isUserLoggedIn)
        // With the login event synced and the flag false, a further minute of ticking must add no
        // second DR_LOGIN, either locally or on the server.
        hosTick { passes(60) }
        assertEquals(1, localLogins().size)
        assertEquals(3, serverLogins().size)
    }
}
