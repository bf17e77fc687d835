/*
 * Checks under Robolectric that the running location service sends GPS fixes to the stub server
 * once a minute, keeps them in Room while there is no network, and stops listening and sending
 * once stopped. Rx's computation scheduler is swapped for a TestScheduler, so the minute timer
 * moves only when the test advances it. fix() feeds locations through the shadowed
 * LocationManager, and uploads() reads back what the server store received. The steps depend on
 * each other: the scheduler hook is set before the services start, the GPS listener is registered
 * before the first fix, and the fix is cached before the network returns.
 */
package app.renbevia.driver.feat.location

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import app.renbevia.driver.AppTest
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.feat.location.service.LocationService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class LocationServiceTest : AppTest() {

    /** Drives the app's Rx timers (Observable.interval on the computation scheduler). */
    private val clock = TestScheduler()

    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /**
     * Clears the computation scheduler hook after each test so the TestScheduler does not carry
     * over into later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** The device's GPS gives a fix; the app asked for one every 10 s. */
    private fun fix(lat: Double, lng: Double) {
        // Moves the main looper 10 s ahead, so the requested update interval has passed before the
        // shadow delivers the location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    /**
     * The server thread appends to the store while the test reads it, so reads lock on the store.
     * Each request body is a JSON array, and all arrays are flattened in arrival order: two
     * requests of one fix each give two lat/lng string pairs.
     */
    private fun uploads(): List<Pair<String, String>> = synchronized(server.store()) {
        server.store().received.filter { it.path == "v2/update-location" }
            .flatMap { r -> r.body.asJsonArray.map { it.asJsonObject } }
            .map { it["lat"].asString to it["lng"].asString }
    }

    @Test
    fun uploadsGpsFixesEveryMinuteAndCachesThemWhileOffline() {
        openHome()
        // Set before the services start so the service's interval is created on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Home starts MainForegroundService, which starts LocationService
        runServices(MainForegroundService::class.java, LocationService::class.java)
        // Polls until the service has registered for GPS updates; a fix simulated earlier would
        // reach no listener.
        waitFor("GPS listener") { gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        val dao = GlobalContext.get().get<AppDB>().location()

        // offline: the fix of the first minute is kept in Room, not sent
        connectivity.setActiveNetworkInfo(null)
        fix(41.8781, -87.6298)
        // triggerActions runs only tasks already due and does not move the clock. It is repeated
        // on each poll until the offline fix shows up as unsynced in Room.
        waitFor("cached") { clock.triggerActions(); dao.getNotSyncLocation().blockingGet().isNotEmpty() }
        // Coordinates are compared as strings, exactly as they were stored: "41.8781" and
        // "-87.6298".
        assertEquals(listOf("41.8781" to "-87.6298"), dao.getNotSyncLocation().blockingGet().map { it.lat to it.lng })
        assertEquals(0, uploads().size)

        // the connection returns: Dashboard syncs what was kept
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The app learns that the network is back only through this broadcast; the two idles let
        // the receiver and its delayed sync run.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("synced") { uploads().isNotEmpty() }
        assertEquals(listOf("41.8781" to "-87.6298"), uploads())
        waitFor("cache cleared") { dao.getNotSyncLocation().blockingGet().isEmpty() }

        // online: the next minute's fix is sent
        fix(41.9, -87.7)
        // One minute on the test clock fires the service's tick, which sends the new fix as the
        // second upload.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        waitFor("upload") { uploads().size == 2 }
        assertEquals("41.9" to "-87.7", uploads()[1])
        // The first element of the last upload also carries the logged-in driver's and vehicle's
        // ids from the stub data.
        val body = synchronized(server.store()) { server.store().received.last { it.path == "v2/update-location" }.body.asJsonArray[0].asJsonObject }
        assertEquals("driver-1", body["driverId"].asString)
        assertEquals("vehicle-101", body["vehicleId"].asString)

        // stopped: the GPS is released and nothing more is sent
        LocationService.stop(app)
        // Delivers the stop intent to the service, which must unregister its GPS listener.
        runServices(LocationService::class.java)
        assertTrue(gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
        // Another full minute with the service stopped must leave the upload count at 2.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        assertEquals(2, uploads().size)
    }
}
