/*
 * Opens the DOT inspection screen from Home's drawer and checks it against the server store. One
 * test pages back to yesterday, where a yard move added to the store puts a second truck on the
 * day. It checks the driver, carrier, trailer and shipping fields, the trucks with their VIN and
 * odometer range, the event list and the graph. It then sends a transfer with a comment and an
 * e-mail report, and checks the requests the server received and the toasts shown. The other test
 * shows that a blank comment or address is refused on the device and that the server's refusal of
 * an address is shown. openDot() waits for the log days before opening, and dayPage() waits until
 * the shown day has loaded.
 */
package app.renbevia.driver.feat.dot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.dot.ui.info.DotInfoFragment
import app.renbevia.driver.feat.dot.ui.intro.DotIntroFragment
import app.renbevia.driver.feat.home.HomeActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Store
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class DotTest : AppTest() {

    private val zone = ZoneId.of("America/Chicago")
    /**
     * today is fixed when the test instance is created, in the zone above. The day headers and the
     * yard move's time are derived from it.
     */
    private val today = LocalDate.now(zone)

    private val db: AppDB get() = GlobalContext.get().get()

    /**
     * The shown destination's fragment is the last child of the nav host.
     */
    private fun HomeActivity.current(): Fragment = host().childFragmentManager.fragments.last()

    /** Home (after the refresh has filled the log days), then the drawer's DOT inspection item. */
    private fun openDot(): HomeActivity {
        val home = openHome()
        // Eight rows in the date table is the count these tests wait for as the sign that Home's
        // refresh has finished.
        waitFor("log days") { db.date().getAll().blockingGet().size == 8 }
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_inspection_dot, 0)
        frames("DOT intro") { home.current() is DotIntroFragment && home.current().view != null }
        return home
    }

    /** The text a DotInfoView shows beside its label. */
    private fun View.info(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.textViewInfo).text.toString()

    /**
     * The pattern gives the abbreviated weekday, the abbreviated month and a two-digit day, in US
     * English, which is the format compared against the header text.
     */
    private fun dayHeader(daysAgo: Long) =
        DateTimeFormatter.ofPattern("E, MMM dd", Locale.US).format(today.minusDays(daysAgo))

    /** The page of the day pager that shows now, once its day is loaded. */
    private fun HomeActivity.dayPage(): View {
        val page = current()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id. The
        // lookup assumes that id equals the current position.
        val info = { page.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as? DotInfoFragment }
        // An empty certified field means the page's day has not loaded yet.
        frames("day page") { info()?.view?.info(R.id.viewCertified)?.isNotEmpty() == true }
        return info()!!.requireView()
    }

    /** Yesterday noon: a yard move of driver1 in the second truck. */
    private fun addYardMove() {
        // The event is added before openDot, so the refresh downloads it along with the rest. Its
        // time is yesterday noon in the test zone, as epoch milliseconds, so it falls on
        // yesterday's page.
        server.store().events += Store.Event().apply {
            _id = "test-yard-move"
            driverId = "driver-1"
            eventCode = "DR_IND_YM"
            recordOrigin = "DRIVER"
            vehicleId = "vehicle-102"
            odometer = "4100"
            engineHours = "350.5"
            time = today.minusDays(1).atTime(LocalTime.NOON).atZone(zone).toInstant().toEpochMilli()
        }
    }

    @Test
    fun inspectionShowsTheDaysThenTransfersAndEmailsTheLogs() {
        addYardMove()
        val home = openDot()
        home.current().requireView().findViewById<View>(R.id.buttonInspection).click()
        frames("day pages") { home.host().navController.currentDestination?.id == R.id.navigation_inspection_date }
        val pages = home.current().requireView()
        frames("today's header") { pages.findViewById<TextView>(R.id.tv_change_date_txt).text.toString() == dayHeader(0) }

        // yesterday: the driver and carrier, the trucks used with their odometer ranges, the day's events and graph
        pages.findViewById<View>(R.id.imageViewPrev).click()
        frames("yesterday's header") { pages.findViewById<TextView>(R.id.tv_change_date_txt).text.toString() == dayHeader(1) }
        val day = home.dayPage()
        assertEquals("John Smith", day.info(R.id.viewDriverName))
        assertEquals("driver1", day.info(R.id.viewDriverId))
        assertEquals("Prairie Line Freight (US DOT # 3141592)", day.info(R.id.viewCarrier))
        assertEquals("TR-5501", day.info(R.id.viewTrailers))
        assertEquals("BOL-88812", day.info(R.id.viewShipping))
        val vehicles = day.findViewById<RecyclerView>(R.id.recyclerViewVehicle)
        frames("vehicles") { vehicles.childCount == 2 }
        // Rows are keyed by truck id, so the checks do not depend on the order the trucks are
        // listed.
        val trucks = (0 until 2).map { vehicles.getChildAt(it) }.associateBy { it.info(R.id.viewId) }
        assertEquals(setOf("101", "102"), trucks.keys)
        assertEquals("1FUJGLDR5CLBP8834", trucks["101"]!!.info(R.id.viewVin))
        // 4100 is the yard move's odometer. It shows as both ends of truck 102's range on this
        // day.
        assertEquals("4100-4100", trucks["102"]!!.info(R.id.viewOdometr))
        val events = day.findViewById<RecyclerView>(R.id.eventLogsRV)
        assertTrue(events.adapter!!.itemCount > 0)
        val chart = day.findViewById<LineChart>(R.id.chart1)
        frames("graph") { chart.data != null }

        // transfer: sent with its comment, the server's answer shown
        home.onBackPressedDispatcher.onBackPressed()
        frames("DOT intro again") { home.current() is DotIntroFragment && home.current().view != null }
        home.current().requireView().findViewById<View>(R.id.buttonTransfer).click()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_comment).type("Roadside check")
        dialog.findViewById<View>(R.id.btnConfirm).click()
        waitFor("transferred") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.successfully_transferred) }
        // The last request on the transfer path is the one just sent. Its body carries the
        // comment, the "webservice" type and today as startDate.
        val transfer = server.store().received.last { it.path == "output-csv/generate" }.body.asJsonObject
        assertEquals("Roadside check", transfer["comment"].asString)
        assertEquals("webservice", transfer["type"].asString)
        assertEquals(today.toString(), transfer["startDate"].asString)
        assertTrue(!dialog.isShowing)
        // Clearing the toasts means the same success text asserted after the e-mail comes from a
        // new toast, not the transfer's.
        ShadowToast.reset()

        // e-mail: sent to the address given
        home.current().requireView().findViewById<View>(R.id.buttonEmailLogs).click()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_email).type("officer@example.gov")
        dialog.findViewById<View>(R.id.btnEmailLogs).click()
        waitFor("e-mailed") { server.store().received.any { it.path == "send-pdf-report" } && !dialog.isShowing }
        assertEquals(app.getString(R.string.successfully_transferred), ShadowToast.getTextOfLatestToast())
        assertEquals("officer@example.gov",
            server.store().received.last { it.path == "send-pdf-report" }.body.asJsonObject["email"].asString)
    }

    @Test
    fun transferNeedsACommentAndEmailAnAddress() {
        val home = openDot()
        val intro = home.current().requireView()

        // no comment: the driver is asked for one, nothing is sent, the dialog stays
        intro.findViewById<View>(R.id.buttonTransfer).click()
        var dialog = ShadowDialog.getLatestDialog()
        // Spaces alone count as no comment.
        dialog.findViewById<EditText>(R.id.et_comment).type("   ")
        dialog.findViewById<View>(R.id.btnConfirm).click()
        assertEquals(app.getString(R.string.add_comments_for_file_transfer), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_cancel_btn).click()

        // no address: the same for the e-mail
        intro.findViewById<View>(R.id.buttonEmailLogs).click()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnEmailLogs).click()
        assertEquals(app.getString(R.string.add_email_for_file_transfer), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // an address the server refuses: its message is shown
        dialog.findViewById<EditText>(R.id.et_email).type("officer.example.gov")
        dialog.findViewById<View>(R.id.btnEmailLogs).click()
        waitFor("refused") { !dialog.isShowing }
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast())
        // the only request sent was that one
        assertEquals(listOf("officer.example.gov"), server.store().received
            .filter { it.path == "output-csv/generate" || it.path == "send-pdf-report" }
            .map { it.body.asJsonObject["email"].asString })
    }
}
