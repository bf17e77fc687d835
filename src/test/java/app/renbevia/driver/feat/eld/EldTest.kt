package app.renbevia.driver.feat.eld

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.components.BlueStartButton
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.user.logic.UserRepository
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.device.Tracker
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The ELD jobs from the app's start, with tracker stand-ins in the cab: the vehicle's own PT tracker
 * (the ELD the server assigns to vehicle 101, so its MAC is saved at login) and others.
 */
class EldTest : AppTest() {

    /** The clock of the app's Rx timers (the ELD screens' tickers, DutyService's stationary wait). */
    private val rxClock = TestScheduler()
    private val started = System.currentTimeMillis() - 1000

    /** The vehicle's tracker; its serial number and MAC are those of ELD eld-1 on the server. */
    private val vehicleTracker = Tracker(Tracker.Kind.PT, "00:1B:44:11:3A:B7", "PT30-3AB7").apply { serial = "ELD-000101" }

    @Before
    fun phone() {
        RxJavaPlugins.setComputationSchedulerHandler { rxClock }
        turnOnBluetoothAndLocation()
    }

    /** The link and the app-wide state it set outlive the test in this process: a stop puts them back. */
    @After
    fun stopEld() {
        EldService.stop(app)
        runServices()
        AppNotificationCenter.clear()
        AppNotificationCenter.isManualDriving = false
        AppNotificationCenter.needEldWorking = false
        idle()
        RxJavaPlugins.reset()
    }

    /** Moves the phone's clock on: the main looper's delayed work and the Rx timers. */
    private fun advance(ms: Long) {
        val step = if (ms > 20_000) 1000L else 100L
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            rxClock.advanceTimeBy(step, TimeUnit.MILLISECONDS)
            Thread.sleep(3)
            left -= step
        }
        idle()
    }

    /** Runs the services of the ELD chain the app started, as Android would; the others are left out. */
    private fun runServices() = runServices(EldService::class.java, DutyService::class.java, IntermediateService::class.java)

    /** The rows of the ELD list, as laid out. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A reading of the tracker a moment from now (its clock has whole seconds). */
    private fun reading(speedKmh: Int = 0, engineOn: Boolean = true) =
        Tracker.Reading(engineOn = engineOn, speedKmh = speedKmh, time = System.currentTimeMillis() + 1500)

    private fun received(path: String) = server.store().received.filter { it.path == path }.map { it.body }

    private fun json(text: String) = JsonParser.parseString(text)

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The app has the link up: the tracker was found (PT: by the discovery the service runs) and set up. */
    private fun awaitLink(tracker: Tracker) {
        if (tracker.kind == Tracker.Kind.PT) {
            tracker.answerDiscovery(app)
            waitFor("the app to set the tracker up") { tracker.received.any { it.startsWith("rGSV") } }
        } else {
            waitFor("the app to listen to the tracker") { tracker.isListening }
        }
        waitFor("the ELD registered") { AppNotificationCenter.eld.value?.eldId != null }
    }

    /** Logs in; the ELD screen finds the saved tracker on its first scan and connects to it. */
    private fun connectSavedTracker(user: String = "driver1", password: String = "pass123", whileConnecting: () -> Unit = {}): EldActivity {
        grantAll()
        vehicleTracker.switchOn()
        val eld = follow(logIn(user, password), EldActivity::class.java)
        advance(5500)
        runServices()
        awaitLink(vehicleTracker)
        whileConnecting()
        advance(10_000)
        return eld
    }

    private fun eldNotificationText(): String? {
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1302)
        return notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    }

    private fun dbRows(sql: String): List<Pair<String, Long>> =
        koin<AppDB>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList()
        }

    /** E1 and E2: the list shows trackers of both kinds; the picked one connects and the driver goes on to Home. */
    @Test
    fun listsTrackersOfBothKindsAndConnectsThePickedOneThenGoesHome() {
        grantAll()
        // The vehicle's own tracker is not around: two others and a headset are.
        val sollaria = Tracker(Tracker.Kind.SOLLARIA, "C4:7F:51:0A:22:19", "SOLLARIA-2219", rssi = -85).switchOn()
        Tracker(Tracker.Kind.PT, "00:1B:44:11:9C:20", "PT30-9C20", rssi = -62).switchOn()
        Tracker(Tracker.Kind.PT, "5C:F3:70:11:22:33", "JBL Flip 5").switchOn()
        val eld = follow(logIn(), EldActivity::class.java)
        advance(5500)

        val rows = rows(eld.view(R.id.rv_eld_list))
        assertEquals(listOf("PT30-9C20", "SOLLARIA-2219"), rows.map { it.text(R.id.textViewName) }.sorted())
        val picked = rows.first { it.text(R.id.textViewName) == "SOLLARIA-2219" }
        assertEquals("C4:7F:51:0A:22:19", picked.text(R.id.textViewMac))
        assertEquals(app.getString(R.string.weak_signal), picked.text(R.id.textViewStatus))

        picked.findViewById<View>(R.id.cardView).click()
        assertEquals(app.getString(R.string.eld_connecting), eld.view<TextView>(R.id.tv_spalsh_message).text.toString())
        runServices()
        awaitLink(sollaria)
        sollaria.send(reading())
        advance(6500)
        assertEquals(app.getString(R.string.eld_connected_title), eld.view<TextView>(R.id.tv_device_info).text.toString())
        assertEquals("C4:7F:51:0A:22:19", eld.view<TextView>(R.id.tv_mac_address).text.toString())
        advance(4000)

        follow(eld, HomeActivity::class.java)
        assertEquals("C4:7F:51:0A:22:19", koin<UserRepository>().eldMacAddress)
        assertTrue(received("newELDDeviceUpdate").contains(json("""{"macAddress":"C4:7F:51:0A:22:19","vehicleId":"vehicle-101"}""")))
        assertEquals(listOf(json("""{"eldConnectionInterface":true}""")), received("saveEldConnectionStatus"))
        // The tracker's data record reached the app through the Sollaria callbacks.
        val eldModel = AppNotificationCenter.eld.value!!
        assertEquals("1FUJGLDR5CLBP8834", eldModel.vin)
        assertEquals(152236, eldModel.miles)
        assertEquals(245000, eldModel.odometer)
    }

    /**
     * E2 and E4: the saved tracker is connected without a tap; a moving vehicle sends the driver to the
     * in-motion screen; the service registers the ELD, reports the connection and publishes the readings.
     */
    @Test
    fun reconnectsToTheSavedTrackerAndPublishesItsReadings() {
        val eld = connectSavedTracker { vehicleTracker.send(reading(speedKmh = 60)) }

        follow(eld, InMotionActivity::class.java)
        assertEquals(
            listOf(json("""{"macAddress":"00:1B:44:11:3A:B7","vehicleId":"vehicle-101","eldSerialNumber":"ELD-000101",""" +
                """"bleVersion":"1.0","fwVersion":"2.4.1","eldModel":"PT30"}""")),
            received("newELDDeviceUpdate")
        )
        assertEquals(listOf(json("""{"eldConnectionInterface":true}""")), received("saveEldConnectionStatus"))
        assertEquals("eld-1", koin<UserRepository>().eldId)
        assertEquals("Driver Logs ELD is connected", eldNotificationText())

        val model = AppNotificationCenter.eld.value!!
        assertEquals("00:1B:44:11:3A:B7", model.macAddress)
        assertEquals("eld-1", model.eldId)
        assertEquals("1FUJGLDR5CLBP8834", model.vin)
        assertEquals(245000, model.odometer)
        assertEquals(152235, model.miles)
        assertEquals("60", model.speed)
        assertEquals(8130.5, model.engineHours!!, 0.0)
        assertEquals("EV_TRIP_START", model.event)
        assertEquals(LocationModel(39.973, -82.999), App.eldLocation)
    }

    /** E3: the ELD info screen shows the readings and checks for firmware; the status dialog disconnects; the list reconnects. */
    @Test
    fun showsTheEldInfoAndStatusThenDisconnectsAndReconnects() {
        val home = follow(connectSavedTracker { vehicleTracker.send(reading()) }, HomeActivity::class.java)
        runServices()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        // The tracker's VIN is the vehicle's: no mismatch is raised.
        assertEquals(R.id.navigation_dashboard, nav.currentDestination?.id)

        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_eld_info, 0)
        idle()
        assertEquals("PT30", home.view<TextView>(R.id.textViewModel).text.toString())
        assertEquals("ELD-000101", home.view<TextView>(R.id.textViewSerial).text.toString())
        assertEquals("00:1B:44:11:3A:B7", home.view<TextView>(R.id.textViewMac).text.toString())
        assertEquals("1FUJGLDR5CLBP8834", home.view<TextView>(R.id.textViewVin).text.toString())
        assertEquals("2.4.1", home.view<TextView>(R.id.textViewFirmwareVersion).text.toString())
        assertEquals("8130.5 h", home.view<TextView>(R.id.textViewEngineHours).text.toString())
        assertEquals("152236 mi", home.view<TextView>(R.id.textViewOdometer).text.toString())
        assertEquals("EV_ENGINE_ON", home.view<TextView>(R.id.textViewEvent).text.toString())
        assertEquals("39.973 / -82.999", home.view<TextView>(R.id.textViewLatLong).text.toString())
        assertEquals("1, SAT:9", home.view<TextView>(R.id.textViewSatStatus).text.toString())

        // No firmware service is configured: the check finds no update.
        home.view<View>(R.id.buttonFirmwareUpdate).click()
        assertEquals("Firmware upto date", ShadowToast.getTextOfLatestToast())

        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_dashboard, 0)
        idle()
        home.view<View>(R.id.buttonThird).click()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("00:1B:44:11:3A:B7", dialog.findViewById<TextView>(R.id.tv_mac).text.toString())
        assertEquals("PT30-3AB7", dialog.findViewById<TextView>(R.id.tv_status).text.toString())
        val button = dialog.findViewById<BlueStartButton>(R.id.ll_disconnect)
        assertEquals(app.getString(R.string.disconnect_device), button.binding.btnText.text.toString())
        button.click()
        runServices()
        waitFor("the status report") { received("saveEldConnectionStatus").size >= 2 }
        assertEquals(json("""{"eldConnectionInterface":false}"""), received("saveEldConnectionStatus").last())
        assertFalse(vehicleTracker.isConnected)
        assertEquals("", koin<UserRepository>().eldMacAddress)
        assertTrue(home.isFinishing)

        // Back on the list the tracker is no longer saved: the driver picks it to connect again.
        val eld = follow(home, EldActivity::class.java)
        advance(5500)
        rows(eld.view(R.id.rv_eld_list)).single().findViewById<View>(R.id.cardView).click()
        runServices()
        vehicleTracker.received.clear()
        awaitLink(vehicleTracker)
        assertTrue(vehicleTracker.isConnected)
        assertEquals("00:1B:44:11:3A:B7", koin<UserRepository>().eldMacAddress)
    }

    /**
     * E5: what the tracker kept from a trip nobody was logged in for becomes unidentified (stored)
     * events; live telemetry turns into engine events, and motion into driving: DS_D and the in-motion
     * screen, then the stationary state and, after six minutes stopped, DS_ON back on Home.
     */
    @Test
    fun turnsTelemetryIntoEngineAndDrivingEvents() {
        val tripStart = (System.currentTimeMillis() / 1000 - 3 * 3600) * 1000
        vehicleTracker.stored += listOf(
            Tracker.Reading(engineOn = true, speedKmh = 0, time = tripStart),
            Tracker.Reading(engineOn = true, speedKmh = 70, time = tripStart + 300_000),
            Tracker.Reading(engineOn = true, speedKmh = 0, time = tripStart + 3_600_000),
            Tracker.Reading(engineOn = false, speedKmh = 0, time = tripStart + 3_900_000)
        )
        // driver2's last duty status is off duty.
        val home = follow(connectSavedTracker("driver2", "pass234"), HomeActivity::class.java)
        runServices()
        // Taken (acknowledged) from the tracker, kept as stored events and sent as unidentified ones.
        assertTrue(vehicleTracker.stored.isEmpty())
        val unidentified = { server.store().unidentified.filter { it.time >= tripStart }.map { it.eventCode to it.time } }
        waitFor("the unidentified events") { unidentified().size == 4 }
        assertEquals(
            listOf("ENG_UP_NORMAL" to tripStart, "DS_D" to tripStart + 300_000, "DS_ON" to tripStart + 3_600_000,
                "ENG_DOWN_NORMAL" to tripStart + 3_900_000),
            unidentified().sortedBy { it.second }
        )
        waitFor("the duty status") { koin<UserRepository>().status.name == "OFF" }

        vehicleTracker.send(reading())
        waitFor("engine on") { dbRows(autoEvents).map { it.first } == listOf("ENG_UP_NORMAL") }

        vehicleTracker.send(reading(speedKmh = 70))
        waitFor("driving") { dbRows(autoEvents).size == 2 }
        val inMotion = follow(home, InMotionActivity::class.java)
        assertEquals("D", koin<UserRepository>().status.name)

        vehicleTracker.send(reading(speedKmh = 0))
        waitFor("stationary") { AppNotificationCenter.isStationary.value == true }
        assertEquals(app.getString(R.string.stationary_text), inMotion.view<TextView>(R.id.tv_tool_in_motion_txt).text.toString())
        advance(5 * 60_000)
        assertEquals("D", koin<UserRepository>().status.name)
        advance(60_000)
        waitFor("on duty") { dbRows(autoEvents).size == 3 }
        follow(inMotion, HomeActivity::class.java)

        vehicleTracker.send(reading(engineOn = false))
        waitFor("engine off") { dbRows(autoEvents).size == 4 }
        assertEquals(listOf("ENG_UP_NORMAL", "DS_D", "DS_ON", "ENG_DOWN_NORMAL"), dbRows(autoEvents).map { it.first })
        waitFor("the duty upload") { received("v3/add-events").any { it.toString().contains("DS_ON") } }
        assertTrue(received("v3/add-events").any { it.toString().contains("DS_D") })
    }

    /** The events the ELD chain makes on its own. */
    private val autoEvents get() = "SELECT eventCode, eventTime FROM event WHERE recordOrigin = 'AUTO' AND eventTime >= $started" +
        " AND eventCode IN ('ENG_UP_NORMAL', 'ENG_DOWN_NORMAL', 'DS_D', 'DS_ON') ORDER BY eventTime"

    /** A tracker whose VIN is another vehicle's raises the VIN mismatch on Home. */
    @Test
    fun raisesTheVinMismatchWhenTheTrackerReportsAnotherVehicle() {
        vehicleTracker.vin = "4V4NC9EH5GN938821"
        val home = follow(connectSavedTracker(), HomeActivity::class.java)
        val nav = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        waitFor("the VIN dialog") { nav.currentDestination?.id == R.id.navigation_vehicle_vin }
        assertTrue(koin<DashboardRepository>().vinMismatch)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewBody).text.contains("4V4NC9EH5GN938821"))
    }

    /**
     * A lost link is reported and cleared from the app; the service keeps asking for the tracker, and when
     * it is back the app holds one link to it again.
     */
    @Test
    fun reportsALostLinkAndReconnectsWhenTheTrackerIsBack() {
        follow(connectSavedTracker(), HomeActivity::class.java)
        runServices()
        vehicleTracker.goOutOfRange()
        waitFor("the disconnection") { !EldService.isConnected() }
        assertEquals("Driver Logs ELD is disconnected", eldNotificationText())
        waitFor("the status report") { received("saveEldConnectionStatus").size == 2 }
        assertEquals(json("""{"eldConnectionInterface":false}"""), received("saveEldConnectionStatus").last())
        assertEquals(null, AppNotificationCenter.eld.value!!.macAddress)

        // IntermediateService's next check asks EldService to reconnect: it looks for the tracker again.
        advance(15_000)
        runServices()
        vehicleTracker.comeBack()
        vehicleTracker.answerDiscovery(app)
        waitFor("the connection") { EldService.isConnected() && AppNotificationCenter.eld.value?.eldId != null }
        // each report goes out on its own thread, and the old link's auto-connect may report on the way:
        // one sent after the drop says connected
        waitFor("the status report") { received("saveEldConnectionStatus").drop(2).contains(json("""{"eldConnectionInterface":true}""")) }
        advance(2000)
        assertEquals(1, vehicleTracker.connections)
        assertEquals("Driver Logs ELD is connected", eldNotificationText())
        assertEquals("00:1B:44:11:3A:B7", AppNotificationCenter.eld.value!!.macAddress)
    }

    /** The same with a Sollaria tracker: the link let go reports nothing once the new one is up. */
    @Test
    fun keepsTheNewSollariaLinkAfterALostOne() {
        grantAll()
        val sollaria = Tracker(Tracker.Kind.SOLLARIA, "C4:7F:51:0A:22:19", "SOLLARIA-2219").switchOn()
        val eld = follow(logIn(), EldActivity::class.java)
        advance(5500)
        rows(eld.view(R.id.rv_eld_list)).single().findViewById<View>(R.id.cardView).click()
        runServices()
        awaitLink(sollaria)
        advance(10_000)
        follow(eld, HomeActivity::class.java)
        runServices()
        sollaria.goOutOfRange()
        waitFor("the disconnection") { !EldService.isConnected() }
        advance(15_000)
        runServices()
        sollaria.comeBack()
        waitFor("the connection") { EldService.isConnected() }
        waitFor("the status report") { received("saveEldConnectionStatus").size >= 3 }
        advance(2000)
        assertTrue(EldService.isConnected())
        assertEquals("Driver Logs ELD is connected", eldNotificationText())
        assertEquals(listOf(true, false, true).map { json("""{"eldConnectionInterface":$it}""") }, received("saveEldConnectionStatus"))
    }
}
