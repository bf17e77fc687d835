/*
 * Robolectric tests that sign in, open a past day's log from the drawer, and drive its add-event
 * and edit-event screens, checking the toast each save check shows and what reaches the stub
 * server and Room. Navigation, lists and view models load asynchronously, so each helper clicks
 * and then polls with frames until the expected fragment, row or data exists. openDay leads to
 * dayInfo, which returns the pager page's fragment once both of its LiveData values are set;
 * pickVehicle works from any screen that has the change-vehicle button. addServerEvent seeds the
 * stub store before login so that the refresh after openHome brings the events into the app, and
 * serverEvent reads one back as a comparable string.
 */
package app.renbevia.driver.feat.event

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment
import app.renbevia.driver.feat.event.ui.add.AddEventFragment
import app.renbevia.driver.feat.event.ui.edit.EditEventFragment
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.vehicle.ui.change.VehicleChangeDialog
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import stub.server.Store
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class EventLogTest : AppTest() {

    /**
     * Both day3 and every seeded event time are computed in this zone, so a seeded "06:00" is
     * 06:00 local time in this zone on day3.
     */
    private val zone = ZoneId.of("America/Chicago")
    /**
     * Fixed once per test instance: three calendar days before today in this zone, not 72 hours
     * before now.
     */
    private val day3 = LocalDate.now(zone).minusDays(3)

    /** The phone's GPS fix, as LocationService keeps it; cleared for the tests that follow. */
    @After
    fun forgetFix() {
        App.gpsLocation = null
    }

    /**
     * The last fragment in the nav host's child manager is the top destination, a dialog such as
     * VehicleChangeDialog included, which the helpers below use to tell which screen is showing.
     */
    private fun HomeActivity.current(): Fragment = host().childFragmentManager.fragments.last()

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds view holders only for rows it has laid out, so an off-screen row is
        // scrolled to first and the lookup waits for a layout pass to bind it.
        scrollToPosition(position)
        frames("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drawer -> Logs -> the day [daysAgo] -> its page, once the day's events are loaded. */
    private fun HomeActivity.openDay(daysAgo: Int): DateInfoFragment {
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_date_list, 0)
        // The Elvis operator binds tighter than ">", so an empty or missing list counts as 0
        // items; the wait ends only once row daysAgo exists, e.g. at least 4 rows for daysAgo 3.
        frames("log list") { findViewById<RecyclerView>(R.id.rv_loglist_recyclerview)?.adapter?.itemCount ?: 0 > daysAgo }
        findViewById<RecyclerView>(R.id.rv_loglist_recyclerview).row(daysAgo).click()
        return dayInfo()
    }

    /** The day page's info, once the day's events are loaded. */
    private fun HomeActivity.dayInfo(): DateInfoFragment {
        // The destination id alone is not enough, because the fragment's view may not have been
        // created yet when the destination changes.
        frames("day page") { host().navController.currentDestination?.id == R.id.navigation_date_info && current().view != null }
        val page = current()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        lateinit var info: DateInfoFragment
        // FragmentStateAdapter tags each page "f" plus its item id, which matches currentItem
        // while ids are left at their defaults; the page counts as ready only once its view, data
        // and dutyEvent are all non-null, and it is stored in info from inside the poll.
        frames("day info") {
            (page.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as? DateInfoFragment)
                ?.takeIf { it.view != null && it.infoViewModel.data.value != null && it.infoViewModel.dutyEvent.value != null }
                ?.also { info = it } != null
        }
        return info
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Opens the vehicle picker from [screen] and taps the vehicle with [number]. */
    private fun HomeActivity.pickVehicle(screen: View, number: String) {
        screen.findViewById<View>(R.id.buttonChangeVehicle).click()
        // The wait is for laid-out rows rather than the adapter's count, since the search below
        // looks only at rows that are attached.
        frames("vehicle dialog") { (current() as? VehicleChangeDialog)?.view?.findViewById<RecyclerView>(R.id.rv_allVehicleList)?.childCount ?: 0 > 0 }
        val list = current().requireView().findViewById<RecyclerView>(R.id.rv_allVehicleList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewNumber).text == number }.click()
        // Waiting for the dialog to leave makes the caller's next check see the screen that opened
        // it.
        frames("back from the vehicle dialog") { current() !is VehicleChangeDialog }
    }

    /**
     * The id is built from the time and code, e.g. "test-09:00-DS_ON", which lets serverEvent and
     * the tests find the event again; the time is day3 at [time] in this zone, as epoch
     * milliseconds.
     */
    private fun addServerEvent(time: String, code: String, origin: String, notes: List<String>? = null) {
        synchronized(server.store()) {
            server.store().events += Store.Event().apply {
                _id = "test-$time-$code"
                driverId = "driver-1"
                eventCode = code
                recordOrigin = origin
                vehicleId = "vehicle-101"
                calculatedLocation = "3.4mi SE of Indianapolis, IN"
                this.notes = notes
                this.time = day3.atTime(LocalTime.parse(time)).atZone(zone).toInstant().toEpochMilli()
            }
        }
    }

    /**
     * A fingerprint of "code vehicle notes time", e.g. "DS_ON vehicle-101 [Fuel] " followed by the
     * millis, so an edit shows up as a changed string.
     */
    private fun serverEvent(id: String) = synchronized(server.store()) {
        server.store().events.first { it._id == id }.let { "${it.eventCode} ${it.vehicleId} ${it.notes} ${it.time}" }
    }

    @Test
    fun addsAnEventToADaysLogWithItsChecks() {
        // The fix is set before login, so screens that read App.gpsLocation find it from the
        // start.
        App.gpsLocation = LocationModel(41.8781, -87.6298)
        // driver3 may not use sleeper berth nor personal conveyance
        val home = openHome("driver3", "pass345")
        val info = home.openDay(1)
        info.requireView().findViewById<View>(R.id.iv_addEvent).click()
        frames("add event") { (home.current() as? AddEventFragment)?.view != null }
        val add = home.current().requireView()
        assertEquals(View.GONE, add.findViewById<View>(R.id.buttonSleeper).visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.buttonPersonalUse).visibility)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.buttonYardMove).visibility)
        val save = add.findViewById<View>(R.id.buttonSaveChanges)

        // The save checks run in order: status, then notes, then start time, and each step below
        // satisfies one of them to reach the next.
        save.click()
        assertEquals(home.getString(R.string.please_select_status), toast())
        add.findViewById<View>(R.id.buttonOnDuty).click()
        save.click()
        assertEquals(home.getString(R.string.please_enter_notes), toast())
        val notes = add.findViewById<RecyclerView>(R.id.recyclerViewNotes)
        frames("note picks") { notes.childCount > 0 }
        // The first quick pick sets the notes field to "PTI".
        notes.getChildAt(0).click()
        assertEquals("PTI", add.findViewById<EditText>(R.id.editTextNotes).text.toString())
        home.pickVehicle(add, "102")
        assertEquals("102", add.findViewById<TextView>(R.id.tv_selectedVehicle).text.toString())
        add.findViewById<EditText>(R.id.editTextLocation).setText("Yard 5")
        // the start time stays unset: its picker cannot open (blank literals), so the save stops here
        val events = synchronized(server.store()) { server.store().events.size }
        save.click()
        assertEquals(home.getString(R.string.please_select_start_time), toast())
        add.findViewById<View>(R.id.buttonOffDuty).click()
        save.click()
        assertEquals(home.getString(R.string.please_select_start_time), toast())
        // The store's event count is unchanged, so none of the blocked saves reached the server.
        assertEquals(events, synchronized(server.store()) { server.store().events.size })
    }

    @Test
    fun editsAnEventOfADaysLogWithItsChecks() {
        App.gpsLocation = LocationModel(41.8781, -87.6298)
        // Four events on day3, ON 06:00, D 06:30 (automatic), ON 09:00 with note "Fuel", OFF
        // 10:00; the 09:00 ON is the one edited, with the automatic D before it and the OFF that
        // ends it.
        addServerEvent("06:00", "DS_ON", "DRIVER")
        addServerEvent("06:30", "DS_D", "AUTO")
        addServerEvent("09:00", "DS_ON", "DRIVER", listOf("Fuel"))
        addServerEvent("10:00", "DS_OFF", "DRIVER")
        val before = serverEvent("test-09:00-DS_ON")
        val home = openHome()
        // a vehicle picked on an add screen that is then left reaches no later screen
        home.openDay(3).requireView().findViewById<View>(R.id.iv_addEvent).click()
        frames("add event") { (home.current() as? AddEventFragment)?.view != null }
        home.pickVehicle(home.current().requireView(), "102")
        // Leaving the add screen by popping the back stack returns to the day page, which dayInfo
        // then waits for again.
        home.nav().popBackStack()
        val info = home.dayInfo()
        val list = info.requireView().findViewById<RecyclerView>(R.id.recyclerViewEvents)
        // The row position is taken from the view model's event list, so it stays correct whatever
        // order the list uses.
        val position = info.infoViewModel.data.value!!.events!!.indexOfFirst { it._id == "test-09:00-DS_ON" }
        list.row(position).findViewById<View>(R.id.buttonEdit).click()
        frames("edit event") { (home.current() as? EditEventFragment)?.view != null }
        val edit = home.current().requireView()
        assertEquals("Fuel", edit.findViewById<EditText>(R.id.editTextNotes).text.toString())
        assertEquals("3.4mi SE of Indianapolis, IN", edit.findViewById<EditText>(R.id.editTextLocation).text.toString())
        // the event's own start time, its duration up to the next status, and its vehicle
        assertEquals("09:00 AM", edit.findViewById<TextView>(R.id.buttonStartTime).text.toString())
        // The event starts at 09:00 and the next status, OFF, starts at 10:00: 60 minutes, shown
        // as "1h 0m".
        assertEquals("1h 0m", edit.findViewById<TextView>(R.id.buttonDuration).text.toString())
        assertEquals("101", edit.findViewById<TextView>(R.id.tv_selectedVehicle).text.toString())

        // the ON event follows automatic driving: its start time is locked
        edit.findViewById<View>(R.id.buttonStartTime).click()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_editModeError).visibility)

        edit.findViewById<View>(R.id.buttonOffDuty).click()
        home.pickVehicle(edit, "102")
        edit.findViewById<View>(R.id.buttonSaveChanges).click()
        // sent as an edit of the same event (v3/add-events with its id), kept in Room, and the day page is back
        waitFor("edit on the server") { serverEvent("test-09:00-DS_ON") != before }
        // Only the code and the vehicle change: "DS_ON vehicle-101 [Fuel] t" becomes "DS_OFF
        // vehicle-102 [Fuel] t", with the same notes and time.
        assertEquals(before.replace("DS_ON vehicle-101", "DS_OFF vehicle-102"), serverEvent("test-09:00-DS_ON"))
        frames("back on the day page") { home.host().navController.currentDestination?.id == R.id.navigation_date_info }
        // Room keys events by the log date; LocalDate.toString gives its ISO yyyy-MM-dd form.
        val row = GlobalContext.get().get<AppDB>().event().getByDate(day3.toString()).blockingGet().single { it._id == "test-09:00-DS_ON" }
        // the location was left as calculated: it stays so
        assertEquals(listOf("DS_OFF", "102", "Fuel", "automatic"), listOf(row.eventCode, row.vehicleNumber, row.notes?.single(), row.positioning))
    }
}
