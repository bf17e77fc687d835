package app.renbevia.driver.feat.offline

import app.renbevia.driver.AppTest
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.ext.createEventData
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import stub.server.ApiServer

class OfflineServiceTest : AppTest() {

    /** Drives OfflineService's 30-second timer (Observable.interval on the computation scheduler). */
    private val clock = TestScheduler()

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private var since = 0

    /** What the server received at [path] since it came back. */
    private fun received(path: String) = synchronized(server.store()) { server.store().received.drop(since).filter { it.path == path } }

    private fun sentEventCodes() = received("v3/add-events").flatMap { r -> r.body.asJsonArray.map { it.asJsonObject["eventCode"].asString } }

    @Test
    fun sendsWhatWasSavedOfflineOnceTheServerAnswersAgainAndMarksItSynced() {
        openHome()
        awaitRefresh()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Home starts MainForegroundService, which starts OfflineService
        runServices(MainForegroundService::class.java, OfflineService::class.java)
        val koin = GlobalContext.get()
        val events = koin.get<EventRepository>()
        val users = koin.get<UserRepository>()
        val vehicle = koin.get<VehicleRepository>().getVehicle()
        val logDate = currentDate(users.getTimeZone())
        val now = System.currentTimeMillis()

        // the server can't be reached; meanwhile the app records, as its screens and services do offline:
        val port = server.port()
        server.stop()
        // the login event and a duty change,
        for ((code, time) in listOf("DR_LOGIN" to now - 60000, "DS_ON" to now - 30000)) {
            events.saveToLocal(events.getAddEventNetworkModel(logDate, code, vehicle, false, false, null, null, null, null,
                time, code == "DR_LOGIN", false, null, null, users.getSeqId() + 1).also { users.setSeqId(it.seqId!!) })
        }
        // a certification of the day,
        events.saveToLocalWithoutLocation(events.getCertifyEvent(logDate, DateEntity("date-1", logDate), now - 20000, vehicle,
            false, false, null, null, null, users.getSeqId() + 1))
        // the day's trailer and shipping document,
        val docs = koin.get<DocRepository>()
        docs.saveToLocal(DocModel(now, logDate, docs.getFromLocal(logDate).blockingGet().logId, false, listOf("TR-9"), listOf("BOL-7")))
        // driving the tracker stored while no driver was logged in,
        koin.get<StoredRepository>().saveToLocal(events.getStoredEventModel("DS_D", now - 10000, null, LocationModel(41.0, -87.0), vehicle, null))
        // and a location
        koin.get<LocationRepository>().saveToLocal(createEventData("", users.getUser(), koin.get<DashboardRepository>().getDriveTime(),
            true, users.getTimeZone(), vehicle, LocationModel(41.5, -87.5), null))
        val offline = koin.get<AppDB>().offline()
        val locations = koin.get<AppDB>().location()
        waitFor("saved") { offline.getNotSyncEvent().blockingGet().size == 2 }

        // OfflineService's next check (its last upload is over 45 s old): every request fails, nothing is marked
        OfflineService.setLastUpdateTime(now - 46000)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        Thread.sleep(1000)   // the refused connections fail at once
        idle()
        assertEquals(listOf("DR_LOGIN", "DS_ON"), offline.getNotSyncEvent().blockingGet().map { it.eventCode })
        assertEquals(1, offline.getNotSyncCertificationEvents().blockingGet().size)
        assertEquals(1, offline.getNotSyncDoc().blockingGet().size)
        assertEquals(1, offline.getNotSyncStored().blockingGet().size)
        assertEquals(1, locations.getNotSyncLocation().blockingGet().size)

        // the server is back, with its data
        server = ApiServer.start(port, server.store())
        since = synchronized(server.store()) { server.store().received.size }
        // within 45 s of the failed attempt the check doesn't sync
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        Thread.sleep(500)
        assertEquals(since, synchronized(server.store()) { server.store().received.size })
        // a refusal (the session answers 401 to another phone's id) keeps the events for the next sync
        val prefs = koin.get<AppPreference>().user()
        val user = prefs.user
        prefs.user = user.copy(uniquedeviceid = "another-phone")
        OfflineService.setLastUpdateTime(System.currentTimeMillis() - 46000)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        Thread.sleep(1000)
        idle()
        assertEquals(listOf("DR_LOGIN", "DS_ON"), offline.getNotSyncEvent().blockingGet().map { it.eventCode })
        prefs.user = user
        // later it sends everything and marks it synced
        OfflineService.setLastUpdateTime(System.currentTimeMillis() - 46000)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        waitFor("synced") {
            offline.getNotSyncEvent().blockingGet().isEmpty() && offline.getNotSyncCertificationEvents().blockingGet().isEmpty() &&
                offline.getNotSyncDoc().blockingGet().isEmpty() && offline.getNotSyncStored().blockingGet().isEmpty() &&
                locations.getNotSyncLocation().blockingGet().isEmpty()
        }
        assertEquals(listOf("DR_CERT_1", "DR_LOGIN", "DS_ON"), sentEventCodes().sorted())
        assertEquals(listOf("TR-9"), received("v4/add-trailers-shipping").single().body.asJsonArray[0].asJsonObject["trailers"].asJsonArray.map { it.asString })
        assertEquals("DS_D", received("saveUnidentifiedEvents").single().body.asJsonObject["events"].asJsonArray[0].asJsonObject["eventCode"].asString)
        assertEquals("41.5", received("v2/update-location").single().body.asJsonArray[0].asJsonObject["lat"].asString)
        // the duty change now carries the server's id
        val id = synchronized(server.store()) { server.store().events.single { it.eventCode == "DS_ON" && it.time == now - 30000 }._id }
        assertEquals(id, koin.get<AppDB>().event().getByDate(logDate).blockingGet().single { it.eventTime == now - 30000 }._id)
    }
}
