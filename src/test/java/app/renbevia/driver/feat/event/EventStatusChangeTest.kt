package app.renbevia.driver.feat.event

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeDialog
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class EventStatusChangeTest : AppTest() {

    /** The phone's GPS fix, as LocationService keeps it; cleared for the tests that follow. */
    @After
    fun forgetFix() {
        App.gpsLocation = null
    }

    private fun HomeActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    /**
     * Taps the status card on the dashboard and returns the duty-change dialog's view, once it shows the
     * statuses and (with [current]) has read the current status event, as a driver sees before choosing.
     */
    private fun HomeActivity.openDutyChange(current: Boolean = true): View {
        view<View>(R.id.viewStatus).click()
        waitFor("duty dialog") { navHost().childFragmentManager.fragments.any { it is EventStatusChangeDialog && it.view != null } }
        val dialog = navHost().childFragmentManager.fragments.first { it is EventStatusChangeDialog } as EventStatusChangeDialog
        if (current) waitFor("current status") { dialog.viewModel.current.value != null }
        val view = dialog.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.gridview)
        waitFor("status grid") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            grid.childCount > 0 && grid.childCount == grid.adapter?.itemCount
        }
        return view
    }

    /** Waits until the refresh after login has stored the driver's settings and log days, as on a phone before anyone taps. */
    private fun refreshed() = waitFor("refresh") { GlobalContext.get().get<AppDB>().date().getAll().blockingGet().size == 8 }

    private fun RecyclerView.cells(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The grid's cells as "SB", "OFF"... with a "-" for a greyed, disabled cell. */
    private fun View.grid(): List<String> = findViewById<RecyclerView>(R.id.gridview).cells().map {
        it.findViewById<TextView>(R.id.tv_sb_txt).text.toString() +
            if (it.findViewById<View>(R.id.cv_sb_card_btn).isEnabled) "" else "-"
    }

    private fun View.pick(status: String) = findViewById<RecyclerView>(R.id.gridview).cells()
        .first { it.findViewById<TextView>(R.id.tv_sb_txt).text == status }.click()

    private fun View.pickNote(note: String) = findViewById<RecyclerView>(R.id.rv_notes_recyclerview).cells()
        .first { it.findViewById<TextView>(R.id.tv_pick_txt).text == note }.click()

    private fun View.ok() = findViewById<View>(R.id.ll_okay).click()

    /** The status events in Room, oldest first. */
    private fun roomStatuses(): List<EventModel> =
        GlobalContext.get().get<AppDB>().event().getByDate(GlobalContext.get().get<AppDB>().event().getEvent()
            .blockingGet().logDate!!).blockingGet().filter { it.isStatus == true }

    /** The driver's duty status events on the server, newest last. */
    private fun serverEvents(driverId: String) = synchronized(server.store()) {
        server.store().events.filter { it.driverId == driverId && it.eventCode.matches(Regex("DS_.*|DR_IND_.*")) }.sortedBy { it.time }
    }

    /** The same, as "CODE [notes]". */
    private fun codesAndNotes(driverId: String) = serverEvents(driverId).map { "${it.eventCode} ${it.notes?.map(String::trim)}" }

    private fun HomeActivity.statusCard(): String =
        view<View>(R.id.viewStatus).findViewById<TextView>(R.id.textViewStatus).text.toString()

    @Test
    fun changesDutyStatusFromTheDashboard() {
        App.gpsLocation = LocationModel(41.8781, -87.5)
        val home = openHome()
        refreshed()
        val dialog = home.openDutyChange()
        // driver1 may use PC and YM but not manual driving: D, the status the tracker set, is only shown greyed
        assertEquals(listOf("SB", "OFF", "ON", "PC", "YM", "D-"), dialog.grid())
        val city = "6.7mi E of Chicago, IL"
        assertEquals(city, dialog.findViewById<EditText>(R.id.et_location).text.toString())

        // PC needs notes; the quick picks fill them in
        dialog.pick("PC")
        dialog.ok()
        assertEquals(home.getString(R.string.please_enter_notes), ShadowToast.getTextOfLatestToast())
        dialog.pickNote("Fuel")
        dialog.pickNote("Scale")
        assertEquals("Fuel, Scale", dialog.findViewById<EditText>(R.id.et_notes).text.toString())
        dialog.ok()

        // from D, 45 minutes old: an OFF duty event 30 seconds before the PC event, both kept and sent
        waitFor("PC on the server") { codesAndNotes("driver-1").takeLast(2) == listOf("DS_OFF [Fuel, Scale]", "DR_IND_PC [Fuel, Scale]") }
        val (off, pc) = serverEvents("driver-1").takeLast(2)
        assertTrue("${pc.time - off.time}", pc.time - off.time in 30_000L..31_000L)
        val room = roomStatuses().takeLast(2)
        assertEquals(listOf("DS_OFF", "DR_IND_PC"), room.map { it.eventCode })
        assertEquals(listOf(off.time, pc.time), room.map { it.eventTime })
        assertEquals(city, room.last().calculatedLocation)

        // the dashboard shows the new status with its notes
        waitFor("dashboard shows PC") { home.statusCard() == "PC" }
        assertEquals(" Fuel, Scale", home.view<View>(R.id.viewStatus).findViewById<TextView>(R.id.textViewNotesInfo).text)
    }

    @Test
    fun statusGridFollowsTheDriversRules() {
        App.gpsLocation = LocationModel(41.8781, -87.6298)
        // driver3: no sleeper berth, no personal conveyance, manual driving allowed
        val home = openHome("driver3", "pass345")
        refreshed()
        // (no status event yet)
        var dialog = home.openDutyChange(current = false)
        assertEquals(listOf("OFF-", "ON", "YM", "D"), dialog.grid())

        // D needs no notes; it turns manual driving on and starts the duty service
        dialog.pick("D")
        generateSequence { shadowOf(app).nextStartedService }.count()
        dialog.ok()
        waitFor("D on the server") { codesAndNotes("driver-3").lastOrNull() == "DS_D []" }
        assertTrue(AppNotificationCenter.isManualDriving)
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == DutyService::class.java.name })
        waitFor("dashboard shows D") { home.statusCard() == "D" }

        // YM from D, a few seconds old: an ON duty event one second before the YM event
        Thread.sleep(1500)
        dialog = home.openDutyChange()
        assertEquals(listOf("OFF", "ON", "YM", "D-"), dialog.grid())
        dialog.pick("YM")
        dialog.pickNote("PTI")
        dialog.ok()
        waitFor("YM on the server") { codesAndNotes("driver-3").takeLast(2) == listOf("DS_ON [PTI]", "DR_IND_YM [PTI]") }
        val (on, ym) = serverEvents("driver-3").takeLast(2)
        assertTrue("${ym.time - on.time}", ym.time - on.time in 1_000L..1_500L)
        assertEquals(false, AppNotificationCenter.isManualDriving)
    }

    @Test
    fun yardMoveIsLoggedBeforeAnyStatusEvent() {
        val home = openHome("driver3", "pass345")
        refreshed()
        // (no status event yet)
        val dialog = home.openDutyChange(current = false)
        dialog.pick("YM")
        dialog.pickNote("PTI")
        dialog.ok()
        waitFor("YM on the server") { codesAndNotes("driver-3") == listOf("DR_IND_YM [PTI]") }
    }
}
