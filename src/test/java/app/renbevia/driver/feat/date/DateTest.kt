/*
 * Tests the log-day screens against the stub server. Events are seeded into the server store at
 * local times in America/Chicago, Home is opened, and the test waits until eight day rows exist in
 * the database. It then walks the drawer's Logs list and a day page with its chart, violations,
 * events and documents, and runs the single-day and all-days certify flows. Lists, pages and data
 * arrive asynchronously, so the helpers wait with frames or waitFor before reading. Certification
 * is checked in three places: the local date table, the local event table and the server store.
 */
package app.renbevia.driver.feat.date

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.ui.certify.DateCertifyDialog
import app.renbevia.driver.feat.date.ui.certify.DateSingleCertifyDialog
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment
import app.renbevia.driver.feat.event.ui.list.EventDetailedAdapter
import app.renbevia.driver.feat.event.ui.list.EventListAdapter
import app.renbevia.driver.feat.home.HomeActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Store
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateTest : AppTest() {

    /**
     * The zone decides which calendar day an event falls on. today is fixed once per test
     * instance, and day(n) is the ISO date n days back, so day(1) is yesterday as yyyy-MM-dd.
     */
    private val zone = ZoneId.of("America/Chicago")
    private val today = LocalDate.now(zone)
    private fun day(daysAgo: Long) = today.minusDays(daysAgo).toString()

    /**
     * A getter, so the database is looked up from Koin on each use.
     */
    private val db: AppDB get() = GlobalContext.get().get()

    /** An event of driver1 in the server's store, at a local time of the day [daysAgo] days back. */
    private fun addEvent(daysAgo: Long, time: String, code: String) {
        server.store().events += Store.Event().apply {
            // The id is built from day, time and code, so each seeded event gets a distinct id as
            // long as those three differ.
            _id = "test-$daysAgo-$time-$code"
            driverId = "driver-1"
            eventCode = code
            // Driving events get origin AUTO; every other code gets DRIVER.
            recordOrigin = if (code == "DS_D") "AUTO" else "DRIVER"
            vehicleId = "vehicle-101"
            // For daysAgo 3 and "06:30", this is 06:30 on that local day in Chicago, converted to
            // epoch milliseconds.
            this.time = today.minusDays(daysAgo).atTime(LocalTime.parse(time)).atZone(zone).toInstant().toEpochMilli()
        }
    }

    /** Three days ago: 12 h of driving from 06:30 to 19:00, with no break in the first 8.5 h. */
    private fun addLongShift() {
        // Driving runs 06:30–15:00 (8.5 h) and 15:30–19:00 (3.5 h), 12 h in all. This yields the
        // "12 h 0 min" row and both violations asserted later.
        addEvent(3, "06:00", "DS_ON")
        addEvent(3, "06:30", "DS_D")
        addEvent(3, "15:00", "DS_ON")
        addEvent(3, "15:30", "DS_D")
        addEvent(3, "19:00", "DS_OFF")
    }

    /** Home (after the refresh has filled the log days), then the drawer's Logs item. */
    private fun openLogs(): Pair<HomeActivity, RecyclerView> {
        val home = openHome()
        // Eight rows are today plus seven past days; certify-all later expects exactly those
        // seven.
        waitFor("log days") { db.date().getAll().blockingGet().size == 8 }
        // Fires the drawer item's action directly, without opening the drawer.
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_date_list, 0)
        // The `?: 0` covers the moment before the list is inflated.
        frames("log list") { home.findViewById<RecyclerView>(R.id.rv_loglist_recyclerview)?.childCount ?: 0 > 0 }
        val list = home.view<RecyclerView>(R.id.rv_loglist_recyclerview)
        assertEquals(8, list.adapter!!.itemCount)
        return home to list
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out.
        scrollToPosition(position)
        frames("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The last fragment of the nav host is the one on top, whether a page or a dialog.
     */
    private fun HomeActivity.current(): Fragment = host().childFragmentManager.fragments.last()

    /** The DateInfoFragment of the day page's current page, once its data is shown. */
    private fun HomeActivity.dayInfo(): DateInfoFragment {
        val page = current()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's fragment adapter tags pages "f" plus the item id. With default ids, that id
        // is the current position.
        val info = { page.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as? DateInfoFragment }
        // Waits for both the view and the view model's data, since the page can exist before its
        // data arrives.
        frames("day info") { info()?.view != null && info()!!.infoViewModel.data.value != null }
        return info()!!
    }

    /**
     * Formats like the page header: weekday abbreviation, month abbreviation and two-digit day, in
     * US English.
     */
    private fun dayHeader(date: String) =
        DateTimeFormatter.ofPattern("E, MMM dd", Locale.US).format(LocalDate.parse(date))

    /**
     * Reads the local day row by its ISO date, blocking until it is loaded.
     */
    private fun row(date: String): DateEntity = db.date().getById(date).blockingGet()

    @Test
    fun logListOpensADayWithItsGraphEventsViolationsAndDocs() {
        // Seeded before Home opens, so the first refresh includes the long day.
        addLongShift()
        val (home, list) = openLogs()

        // the days, newest first: driving time, red where the day has a violation
        assertTrue(list.row(0).text(R.id.textViewDate).startsWith("Today, "))
        // (yesterday's seeded shift lies minutes before now, so its hours depend on the time of day)
        val yesterday = list.row(1)
        // Only the colour is asserted for yesterday; green means no violation.
        assertEquals(app.getColor(R.color.green), yesterday.findViewById<TextView>(R.id.textViewTime).currentTextColor)
        val longDay = list.row(3)
        // 8.5 h + 3.5 h of driving is shown as 12 h 0 min, red because the day has violations.
        assertEquals("12 h 0 min", longDay.text(R.id.textViewTime))
        assertEquals(app.getColor(R.color.error), longDay.findViewById<TextView>(R.id.textViewTime).currentTextColor)

        longDay.click()
        frames("day page") { home.host().navController.currentDestination?.id == R.id.navigation_date_info }
        val info = home.dayInfo()
        val page = home.current().requireView()
        assertEquals(dayHeader(day(3)), page.text(R.id.tv_change_date_txt))
        val view = info.requireView()

        // the 24-hour graph: ON pinned to midnight, then D, ON, D, OFF, and OFF carried to 24:00
        val chart = view.findViewById<LineChart>(R.id.chart1)
        frames("graph") { chart.data != null }
        // x is the hour of day (06:30 → 6.5, 15:30 → 15.5). By the comment's order, y is 1 for ON,
        // 2 for D and 4 for OFF. The 06:00 ON starts the graph at 0.
        assertEquals(
            listOf(0f to 1f, 6.5f to 2f, 15f to 1f, 15.5f to 2f, 19f to 4f, 24f to 4f),
            chart.data.dataSets.single().entries.map { it.x to it.y }
        )

        // the day's violations
        val violations = view.findViewById<RecyclerView>(R.id.recyclerViewViolation)
        assertEquals(View.VISIBLE, violations.visibility)
        // Waits until both violation rows are laid out, so getChildAt(0) and getChildAt(1) exist.
        frames("violations") { violations.childCount == 2 }
        assertEquals(
            setOf("30-minute break required", "11-hour driving limit exceeded"),
            (0 until 2).map { violations.getChildAt(it).text(R.id.textViewName) }.toSet()
        )

        // its events, in the simple list and then in the detailed one
        val events = view.findViewById<RecyclerView>(R.id.recyclerViewEvents)
        assertTrue(events.adapter is EventListAdapter)
        assertEquals(5, events.adapter!!.itemCount)
        // The view-type toggle swaps the adapter class; both adapters list the same five events.
        view.findViewById<View>(R.id.layoutViewType).click()
        assertTrue(events.adapter is EventDetailedAdapter)
        assertEquals(5, events.adapter!!.itemCount)

        // the next day, two days ahead of which is yesterday with its trailer and shipping document
        page.findViewById<View>(R.id.iv_forward_btn).click()
        // Two steps forward from three days ago reach yesterday.
        page.findViewById<View>(R.id.iv_forward_btn).click()
        frames("yesterday's page") { page.text(R.id.tv_change_date_txt) == dayHeader(day(1)) }
        val doc = home.dayInfo().requireView().findViewById<View>(R.id.viewDoc)
        // Checked with contains, so the document line may carry more text around the number.
        assertTrue(doc.text(R.id.textViewTrailerInfo).contains("TR-5501"))
        assertTrue(doc.text(R.id.textViewShippingInfo).contains("BOL-88812"))
    }

    @Test
    fun certifyOneDaySavesAndSendsItsCertification() {
        // No long shift is seeded here, so yesterday's state comes from the stub server alone.
        val (home, list) = openLogs()
        val yesterday = day(1)
        // The error colour on the certify label marks the day as not yet certified.
        assertEquals(app.getColor(R.color.error), list.row(1).findViewById<TextView>(R.id.textViewCertify).currentTextColor)
        list.row(1).click()
        val view = home.dayInfo().requireView()
        val certify = view.findViewById<View>(R.id.buttonCertify)
        assertEquals(View.VISIBLE, certify.visibility)

        // Opens the single-day dialog from the page's button and confirms it; used once offline
        // and once online.
        fun confirm() {
            certify.click()
            frames("certify dialog") { home.current() is DateSingleCertifyDialog }
            (home.current() as DateSingleCertifyDialog).requireView().findViewById<View>(R.id.buttonConfirmation).click()
        }

        // offline: nothing is certified, the driver is told why
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored after the offline attempt.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        confirm()
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.error_msg_no_internet_connection), alert.findViewById<TextView>(R.id.tvDetailMsg).text)
        alert.findViewById<View>(R.id.tvOkayBtn).click()
        // Compared with `== true` because certified may be null.
        assertFalse(row(yesterday).certified == true)
        // The prefix check covers a certification event of any number reaching the server.
        assertTrue(server.store().events.none { it.eventCode?.startsWith("DR_CERT") == true })
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The next confirm must start from a closed dialog.
        frames("certify dialog closed") { home.current() !is DateSingleCertifyDialog }

        confirm()

        // saved here: the day is certified once, with its DR_CERT_1 event
        waitFor("certified") { row(yesterday).certified == true }
        // A first certification gets number 1.
        assertEquals(1, row(yesterday).certificationNumber)
        // The certification event is filed under today's date, while its certifiedRecordDate
        // points at yesterday.
        assertTrue(db.event().getByDate(today.toString()).blockingGet()
            .any { it.eventCode == "DR_CERT_1" && it.certifiedRecordDate == yesterday })
        // and sent: the server has the event and counts the day as certified
        waitFor("sent") { server.store().days.any { it.driverId == "driver-1" && it.logDate == yesterday && it.certified } }
        // Both the server's day record and its event list must reflect the certification.
        assertTrue(server.store().events.any { it.eventCode == "DR_CERT_1" && it.certifiedRecordDate == yesterday })
        // the page hides its certify button, and back on the list the day shows as certified
        frames("button hidden") { certify.visibility == View.GONE }
        // Back returns from the day page to the list, whose row 1 must turn green.
        home.onBackPressedDispatcher.onBackPressed()
        frames("list again") { home.host().navController.currentDestination?.id == R.id.navigation_date_list }
        val list2 = home.view<RecyclerView>(R.id.rv_loglist_recyclerview)
        frames("certified mark") {
            list2.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.textViewCertify)
                ?.currentTextColor == app.getColor(R.color.green)
        }
    }

    @Test
    fun certifyAllCertifiesEveryPendingDayButTodayAndWarnsOfViolations() {
        addLongShift()
        val home = openHome()
        waitFor("log days") { db.date().getAll().blockingGet().size == 8 }
        val dashboard = home.current().requireView()
        // The warning icon shows only while some day is waiting for certification.
        frames("certify card") { dashboard.findViewById<View>(R.id.iv_certifyWarningAlert).visibility == View.VISIBLE }

        dashboard.findViewById<View>(R.id.cardViewCertify).click()
        frames("certify dialog") { home.current() is DateCertifyDialog }
        val dialog = home.current().requireView()
        val grid = dialog.findViewById<RecyclerView>(R.id.gridview)
        // Seven days are offered: every past day, never today.
        frames("days to certify") { grid.adapter?.itemCount == 7 }
        // This warning must be visible because the long day three days back has violations.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tt).visibility)

        dialog.findViewById<View>(R.id.ll_okay).click()
        val past = (1L..7L).map { day(it) }
        waitFor("all certified") { past.all { row(it).certified == true } }
        assertFalse(row(today.toString()).certified == true)
        // Each day is certified once, so every certificationNumber is 1.
        assertEquals(List(7) { 1 }, past.map { row(it).certificationNumber })
        waitFor("sent") {
            past.all { date -> server.store().days.any { it.driverId == "driver-1" && it.logDate == date && it.certified } }
        }
        // The last server event per day is taken, so a later event of another code for that date
        // would fail this check.
        assertEquals(
            List(7) { "DR_CERT_1" },
            past.map { date -> server.store().events.last { it.certifiedRecordDate == date }.eventCode }
        )
        // back on the dashboard nothing is left to certify
        frames("dashboard") { dashboard.findViewById<View>(R.id.iv_certifyWarningAlert).visibility == View.GONE }
    }
}
