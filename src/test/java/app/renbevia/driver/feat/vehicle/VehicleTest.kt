/*
 * Runs three app flows against the test server and checks the screens, the requests the server
 * received and what the app's VehicleRepository holds afterwards. The tests share state outside
 * the app: they read and change the server store under its own lock, take the repository from the
 * global Koin context, and the last test routes RxJava's computation scheduler to a TestScheduler.
 * stopEld runs after each test. It stops the ELD service, runs the pending services, clears the
 * notification center and resets the Rx hooks, so the next test starts from the default scheduler.
 */
package app.renbevia.driver.feat.vehicle

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.event.ui.add.AddEventFragment
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.vehicle.ui.change.VehicleChangeDialog
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.device.Tracker
import java.time.Duration
import java.util.concurrent.TimeUnit

/** R5: vehicles — change during a session, pick one for an event, the VIN-mismatch dialog. */
class VehicleTest : AppTest() {

    /** The vehicle numbers in the list's rows once it has [count] of them, as laid out. */
    private fun RecyclerView.numbers(count: Int): List<String> {
        // Both counts must match: the adapter can already hold count items while the RecyclerView
        // has not yet laid them out as children, and the rows read below are the children.
        frames("$count rows") { adapter?.itemCount == count && childCount == count }
        // Rows are read in child index order, so the full list gives ["101", "102"].
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textViewNumber).text.toString() }
    }

    /**
     * Clicks the first laid-out row whose number text equals number; first throws when no row
     * matches, which fails the test.
     */
    private fun RecyclerView.tap(number: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.textViewNumber).text.toString() == number }.click()

    /** What a swipe down on the list does: the layout calls its refresh listener. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The listener has no public getter, so the private field mListener is read by reflection;
        // if no listener was set, get gives null and the cast throws.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /**
     * Reads the store under its monitor, the same lock the tests take when they change it, and
     * keeps only requests whose path is exactly path.
     */
    private fun received(path: String) = synchronized(server.store()) { server.store().received.filter { it.path == path } }

    /**
     * The !! fails the test if the store has no such driver.
     */
    private fun assignedVehicle(driver: String) = synchronized(server.store()) { server.store().drivers[driver]!!.assignedVehicleId }

    /**
     * Looked up on each access, so it gives whatever VehicleRepository the global Koin context
     * holds at that moment.
     */
    private val vehicles get() = GlobalContext.get().get<VehicleRepository>()

    /** The tracker stand-in's state and the Rx clock are process-wide: put them back. */
    @After
    fun stopEld() {
        EldService.stop(app)
        runServices(EldService::class.java, DutyService::class.java, IntermediateService::class.java)
        AppNotificationCenter.clear()
        idle()
        // Resets the RxJava hooks, which undoes the computation scheduler handler set in
        // switchesToTheVehicleTheTrackerBelongsTo.
        RxJavaPlugins.reset()
    }

    /**
     * Change vehicle from the drawer: no active vehicle is said so; only active vehicles are listed (103 is
     * deactivated) after a pull to refresh, search by VIN; the server takes the change and the services restart into the ELD screen.
     */
    @Test
    fun changesTheVehicleDuringASession() {
        val home = openHome()
        // with no active vehicle in the company the list answers 417: the screen says so
        synchronized(server.store()) { server.store().vehicles.values.forEach { it.isActive = false } }
        home.drawer(R.id.navigation_vehicle_change)
        frames("no active vehicle") { home.view<View>(R.id.layoutNoActiveVehicle).visibility == View.VISIBLE }
        // Only 101 and 102 become active again; 103 stays inactive, which is why the list below
        // has two rows.
        synchronized(server.store()) { listOf("vehicle-101", "vehicle-102").forEach { server.store().vehicles[it]!!.isActive = true } }
        pullToRefresh(home.view(R.id.swipeRefreshLayout))
        val list = home.view<RecyclerView>(R.id.rv_vehiclelist)
        assertEquals(listOf("101", "102"), list.numbers(2))
        assertEquals(View.GONE, home.view<View>(R.id.layoutNoActiveVehicle).visibility)
        // A lower-case piece of 102's VIN (4V4NC9EH5GN938821 in the last test) leaves only 102, so
        // the search matches the VIN regardless of case.
        home.view<EditText>(R.id.et_search).setText("4v4nc")
        assertEquals(listOf("102"), list.numbers(1))
        // Drains the services started so far, so the set read after the tap holds only services
        // started by the vehicle change.
        while (shadowOf(app).nextStartedService != null) Unit
        list.tap("102")

        // The change finishes the home activity, and the checks below run after that.
        frames("the restart") { home.isFinishing }
        // single() fails unless the server received exactly one mobileChangeVehicle request.
        assertEquals("vehicle-102", received("mobileChangeVehicle").single().body.asJsonObject["vehicleId"].asString)
        assertEquals("vehicle-102", assignedVehicle("driver-1"))
        assertEquals("102", vehicles.vehicle.vehicleNumber)
        // Drains every activity the home activity started; single fails if none or more than one
        // of them is EldActivity.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val eld = started.single { it.component?.className == EldActivity::class.java.name }
        // The flags must be exactly CLEAR_TOP and NEW_TASK, nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, eld.flags)
        // the ELD and duty services are stopped, to start again from the ELD screen
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toSet()
            .containsAll(listOf(EldService::class.java.name, DutyService::class.java.name)))
        // The settings must be fetched again after the change: a v3/mobileSetting request whose
        // time is at or after that of the change request.
        waitFor("the settings") { received("v3/mobileSetting").any { it.time >= received("mobileChangeVehicle").single().time } }
    }

    /** The vehicle picker of an added event: recent and all vehicles from the local list, one search for both. */
    @Test
    fun picksAVehicleForAnAddedEvent() {
        val home = openHome()
        home.drawer(R.id.navigation_date_list)
        val days = home.view<RecyclerView>(R.id.rv_loglist_recyclerview)
        // At least two rows are needed, since the second row (index 1) is opened.
        frames("log days") { days.childCount > 1 }
        days.getChildAt(1).click()
        frames("day page") { home.at() == R.id.navigation_date_info }
        val page = home.host().childFragmentManager.fragments.last()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position unless the adapter overrides it, so this finds the page shown.
        frames("day info") { (page.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as? DateInfoFragment)?.view != null }
        page.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView().findViewById<View>(R.id.iv_addEvent).click()
        frames("add event") { (home.host().childFragmentManager.fragments.last() as? AddEventFragment)?.view != null }
        val add = home.host().childFragmentManager.fragments.last().requireView()
        add.findViewById<View>(R.id.buttonChangeVehicle).click()

        frames("vehicle dialog") { home.at() == R.id.navigation_change_vehicle }
        // The cast fails the test if the host's last fragment is not the dialog.
        val dialog = home.host().childFragmentManager.fragments.last() as VehicleChangeDialog
        val recent = dialog.requireView().findViewById<RecyclerView>(R.id.rv_recentVehicleList)
        val all = dialog.requireView().findViewById<RecyclerView>(R.id.rv_allVehicleList)
        assertEquals(listOf("101"), recent.numbers(1))
        assertEquals(listOf("101", "102"), all.numbers(2))
        // One search filters both lists: "102" empties the recent list, whose only vehicle is 101,
        // and leaves 102 in the full list.
        dialog.requireView().findViewById<EditText>(R.id.et_search).setText("102")
        assertEquals(listOf<String>(), recent.numbers(0))
        assertEquals(listOf("102"), all.numbers(1))
        all.tap("102")
        // The add-event view was read before the dialog opened; the same view must now show 102.
        frames("back to the event") { home.at() == R.id.navigation_add_event }
        assertEquals("102", add.findViewById<TextView>(R.id.tv_selectedVehicle).text.toString())
    }

    /**
     * The vehicle's tracker reports the VIN of another vehicle of the company: the dialog names both and
     * switches the session to the vehicle that matches.
     */
    @Test
    fun switchesToTheVehicleTheTrackerBelongsTo() {
        // Every computation scheduler request now gets this TestScheduler, so Rx timers move only
        // when advance moves it.
        val rxClock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { rxClock }
        turnOnBluetoothAndLocation()
        val tracker = Tracker(Tracker.Kind.PT, "00:1B:44:11:3A:B7", "PT30-3AB7").apply { serial = "ELD-000101" }
        tracker.vin = "4V4NC9EH5GN938821"
        tracker.switchOn()
        grantAll()
        val eld = follow(logIn(), EldActivity::class.java)
        // Moves the main looper and the Rx clock together in 100 ms steps, so neither runs ahead
        // of the other by more than 100 ms; the remainder of ms / 100 is dropped, e.g. 5550 gives
        // 55 steps.
        fun advance(ms: Long) = repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rxClock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        }
        advance(5500)
        runServices(EldService::class.java, DutyService::class.java, IntermediateService::class.java)
        tracker.answerDiscovery(app)
        // The discovery counts as done once the notification center's ELD value has an eldId.
        waitFor("the ELD registered") { AppNotificationCenter.eld.value?.eldId != null }
        advance(10_000)
        val home = follow(eld, HomeActivity::class.java)

        frames("the VIN dialog") { home.at() == R.id.navigation_vehicle_vin }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names the selected vehicle 101 with its own VIN and the VIN the tracker
        // reported, which is 102's.
        assertEquals("The selected vehicle 101 has VIN 1FUJGLDR5CLBP8834, but the ELD reports VIN 4V4NC9EH5GN938821.",
            dialog.findViewById<TextView>(R.id.textViewBody).text.toString())
        val switch = dialog.findViewById<View>(R.id.tvSwitch)
        // The switch button becomes visible only once the matching vehicle is found, so its text
        // is read after that.
        frames("the matching vehicle") { switch.visibility == View.VISIBLE }
        assertEquals("Switch to vehicle 102", switch.findViewById<TextView>(R.id.btnText).text.toString())
        switch.click()
        frames("the dialog closed") { home.at() == R.id.navigation_dashboard }
        assertEquals("vehicle-102", received("mobileChangeVehicle").single().body.asJsonObject["vehicleId"].asString)
        assertEquals("vehicle-102", assignedVehicle("driver-1"))
        // Here the repository is checked by _id, while the first test checks vehicleNumber.
        assertEquals("vehicle-102", vehicles.vehicle._id)
        // After the switch the home data must be fetched again: a v3/fetchHome request at or after
        // the change, where the drawer change in the first test checks v3/mobileSetting.
        waitFor("the refresh") { received("v3/fetchHome").any { it.time >= received("mobileChangeVehicle").single().time } }
    }
}
