/*
 * Runs the unidentified-events feature end to end through Home against the stub server, checking
 * the server's store and the app's Room tables side by side. Helpers open drawer items, press a
 * dialog's confirm button after checking its heading, turn Room rows into strings, and read the
 * server's store while holding the store's own lock. The first test lists the server's two
 * records, rejects one and claims the other from the info screen. The second saves two local
 * records with no driver, lets refreshes upload them, claims one, tries claim-all offline, claims
 * all online, then rejects all of two newly added server records.
 */
package app.renbevia.driver.feat.stored

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Store

class StoredTest : AppTest() {

    /**
     * Resolves from Koin's global container with the type taken from the call site, so the test
     * reads the same repository and database instances the app uses.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The drawer's "Unidentified events" item; returns the list. */
    private fun HomeActivity.openList(): RecyclerView {
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_uevent_list, 0)
        // Lets the navigation started by the menu action finish before the destination is checked.
        idle()
        assertEquals(R.id.navigation_uevent_list, nav().currentDestination?.id)
        // The view is looked up on the screen shown now; after a later navigation the same lookup
        // must be repeated, as the waits below do, because this instance may no longer be on
        // screen.
        return screen().findViewById(R.id.recyclerViewInspection)
    }

    private fun confirm(heading: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // The heading is checked first, so the confirm click cannot land on a different dialog
        // than the step expects.
        assertEquals(heading, dialog.findViewById<TextView>(R.id.tv_dialog_heading).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).click()
    }

    /**
     * One string per row, with columns joined by a space and SQL NULL written as "null"; e.g. the
     * row (suggested-1, DS_SB, 1) becomes "suggested-1 DS_SB 1". The sequence ends when moveToNext
     * returns false, and use closes the cursor.
     */
    private fun query(sql: String): List<String> =
        koin<AppDB>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(" ") { c.getString(it) ?: "null" } else null }.toList()
        }

    /**
     * Each server record as "id status", in store order, e.g. "unidentified-1 PENDING".
     */
    private fun statuses() = synchronized(server.store()) { server.store().unidentified.map { "${it._id} ${it.status}" } }

    /** The driver's server events at the unidentified record's time. */
    private fun claimedOnServer(id: String) = synchronized(server.store()) {
        // first throws if no record has this id.
        val u = server.store().unidentified.first { it._id == id }
        // A claim shows up as one of driver-1's events with the record's code and time, so the
        // count is 0 before a claim and 1 after it.
        server.store().events.count { it.driverId == "driver-1" && it.eventCode == u.eventCode && it.time == u.time }
    }

    @Test
    fun drawerListInfoRejectOneClaimOne() {
        val home = openHome()
        // Home's refresh is awaited before the list opens, so the list is not read while the
        // refresh is still running.
        waitFor("Home's refresh") { koin<UserRepository>().fetched }
        val list = home.openList()
        waitFor("unidentified events") { list.adapter?.itemCount == 2 }
        // Rows are compared in list order: the on-duty record comes before the driving one.
        assertEquals(listOf("ON", "D"), list.rows { it.text(R.id.textViewStatus) })
        assertEquals("101 (vehicle-101)", list.rows { it.text(R.id.textViewTruck) }[0])

        // unidentified-2 (on duty): its info screen, rejected
        list.row("ON").click()
        assertEquals(R.id.navigation_uevent_info, home.nav().currentDestination?.id)
        waitFor("info") { home.screen().text(R.id.textViewStatusTitle) == "On duty" }
        assertEquals("4.0mi S of Chicago, IL", home.screen().text(R.id.textViewLocation))
        home.screen().findViewById<View>(R.id.buttonReject).click()
        confirm("Reject !!")
        // Both parts must hold: the navigation is back on the list, and the freshly looked-up list
        // has dropped the rejected row.
        waitFor("reject") { home.nav().currentDestination?.id == R.id.navigation_uevent_list &&
            home.screen().findViewById<RecyclerView>(R.id.recyclerViewInspection).adapter?.itemCount == 1 }
        assertEquals(listOf("unidentified-1 PENDING", "unidentified-2 REJECTED"), statuses())
        // A rejected record adds no event for the driver on the server.
        assertEquals(0, claimedOnServer("unidentified-2"))

        // unidentified-1 (driving): claimed from its info screen; it joins the driver's log
        home.screen().findViewById<RecyclerView>(R.id.recyclerViewInspection).row("D").click()
        waitFor("info") { home.screen().text(R.id.textViewStatusTitle) == "Driving" }
        home.screen().findViewById<View>(R.id.buttonClaim).click()
        confirm("Claim !!")
        waitFor("claim") { home.nav().currentDestination?.id == R.id.navigation_uevent_list &&
            home.screen().findViewById<RecyclerView>(R.id.recyclerViewInspection).adapter?.itemCount == 0 }
        assertEquals(listOf("unidentified-1 CLAIMED", "unidentified-2 REJECTED"), statuses())
        assertEquals(1, claimedOnServer("unidentified-1"))
        // Once both records are handled, none remain in the local stored table.
        assertEquals(emptyList<String>(), query("SELECT _id FROM stored"))
        // The claimed event reaches Room later than the list update, so it is awaited; only the
        // claimed record's DS_D appears with this origin.
        waitFor("claimed event in the log") { query("SELECT eventCode FROM event WHERE recordOrigin = 'Unidentified Driver'") == listOf("DS_D") }
        // With no rows left, the list screen shows its no-data view.
        assertEquals(View.VISIBLE, home.screen().findViewById<View>(R.id.tvNoDataFound).visibility)
    }

    /** The drawer's Refresh item and its Sync button. */
    private fun HomeActivity.refresh() {
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_refresh, 0)
        idle()
        // The Sync button is clicked on the latest dialog, which is the one the Refresh item
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonSync).click()
    }

    /**
     * Counts requests on the fetchUnidentifiedEvents path; a rise in this count shows that a new
     * refresh reached the server.
     */
    private fun fetches() = synchronized(server.store()) { server.store().received.count { it.path == "fetchUnidentifiedEvents" } }

    /** The driver's events in Room at the times of these server records. */
    private fun inTheLog(ids: List<String>): List<String> {
        val times = synchronized(server.store()) { server.store().unidentified.filter { it._id in ids }.map { it.time } }
        // Rows are ordered by eventTime, so codes follow the records' times, e.g. DS_D at 60
        // minutes back before DS_ON at 50.
        return query("SELECT eventCode FROM event WHERE eventTime IN (${times.joinToString(",")}) ORDER BY eventTime")
    }

    @Test
    fun drivingWithNoDriverJoinsTheListClaimOneOfflineClaimAllRejectAll() {
        // the ELD records driving while no one is logged in (as EldService.createStoredHOSEvent does)
        val now = System.currentTimeMillis()
        val events = koin<EventRepository>()
        // 3_600_000 ms and 3_000_000 ms put the driving and on-duty records 60 and 50 minutes
        // before now.
        koin<StoredRepository>().saveToLocal(events.getStoredEventModel("DS_D", now - 3_600_000, null, null, null, 0))
        koin<StoredRepository>().saveToLocal(events.getStoredEventModel("DS_ON", now - 3_000_000, null, null, null, 0))
        // Home's refresh sends the local records to the server and lists them with the server's own
        val home = openHome()
        // Four synced rows means the two local records were sent and the server's two were listed
        // beside them; the server then holds four as well.
        waitFor("Home's refresh") { query("SELECT _id FROM stored WHERE isSync = 1").size == 4 }
        assertEquals(4, synchronized(server.store()) { server.store().unidentified.size })
        // a later refresh does not send the server's records back
        home.refresh()
        // A second fetch with still four local rows, and four on the server, shows the refresh did
        // not upload the server's records again.
        waitFor("refresh") { fetches() == 2 && query("SELECT _id FROM stored").size == 4 }
        assertEquals(4, synchronized(server.store()) { server.store().unidentified.size })
        val list = home.openList()
        waitFor("four records") { list.adapter?.itemCount == 4 }
        assertEquals(listOf("ON", "D", "ON", "D"), list.rows { it.text(R.id.textViewStatus) })

        // claim one from its row
        list.row("ON").findViewById<View>(R.id.cardViewAction).click()
        confirm("Claim !!")
        waitFor("claim one") { list.adapter?.itemCount == 3 }
        assertEquals(1, statuses().count { it.endsWith("CLAIMED") })

        // offline: the message, the dialog stays, nothing is sent
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        home.screen().findViewById<View>(R.id.cardViewClaimAll).click()
        confirm("Claim All !!")
        assertEquals(app.getString(R.string.error_msg_no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The three remaining records are still pending, so nothing was sent.
        assertEquals(3, statuses().count { it.endsWith("PENDING") })
        shadowOf(manager).setActiveNetworkInfo(network)

        // online again: claim all; after the refresh all four are in the driver's log
        val refreshed = koin<DashboardRepository>().getLastRefreshTime()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).click()
        waitFor("claim all") { statuses().all { it.endsWith("CLAIMED") } && list.adapter?.itemCount == 0 }
        val all = synchronized(server.store()) { server.store().unidentified.map { it._id } }
        waitFor("claimed events in the log") { inTheLog(all).size == 4 }
        assertEquals(listOf("DS_D", "DS_ON", "DS_D", "DS_ON"), inTheLog(all))
        // Claim-all starts a refresh; the last refresh time passing the saved value shows that
        // refresh has run before new records are added.
        waitFor("the refresh that the claim started") { koin<DashboardRepository>().getLastRefreshTime() > refreshed }

        // two new records reach the server from the truck's ELD; after a refresh they are rejected all together
        synchronized(server.store()) {
            for ((code, minutes) in listOf("DS_D" to 10, "DS_ON" to 5)) server.store().unidentified += Store.Unidentified().apply {
                _id = "unidentified-new-$minutes"; companyId = "company-1"; vehicleId = "vehicle-101"; eventCode = code
                // The new records are 10 and 5 minutes back, with ids built from the minutes, e.g.
                // unidentified-new-10.
                time = now - minutes * 60_000L
            }
        }
        val before = fetches()
        home.refresh()
        // Two local rows after the refresh: the four claimed records are gone and the two new ones
        // were fetched.
        waitFor("refresh") { fetches() > before && query("SELECT _id FROM stored").size == 2 }
        home.openList()
        // the list screen shown now (its view is the one the navigation has put in place, looked up each time)
        val shown = { home.screen().findViewById<RecyclerView>(R.id.recyclerViewInspection).adapter?.itemCount }
        waitFor("two records") { shown() == 2 }
        home.screen().findViewById<View>(R.id.cardViewRejectAll).click()
        confirm("Reject All !!")
        waitFor("reject all") { statuses().count { it.endsWith("REJECTED") } == 2 && shown() == 0 }
        val rejected = synchronized(server.store()) { server.store().unidentified.filter { it.status == "REJECTED" }.map { it._id } }
        // Rejected records add no event to the driver's log.
        assertEquals(emptyList<String>(), inTheLog(rejected))
        assertEquals(emptyList<String>(), query("SELECT _id FROM stored"))
    }
}
