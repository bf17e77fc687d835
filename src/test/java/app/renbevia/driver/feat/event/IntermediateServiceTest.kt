package app.renbevia.driver.feat.event

import android.content.Intent
import app.renbevia.driver.AppTest
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.service.IntermediateService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class IntermediateServiceTest : AppTest() {

    /** The service's 15-second interval ticks on this clock, moved by the test. */
    private val ticks = TestScheduler()

    @After
    fun giveClock() {
        RxJavaPlugins.reset()
    }

    private val db: AppDB get() = GlobalContext.get().get()

    private fun latest(): EventModel = db.event().getLatestDriveEvent().blockingGet()

    /** [ms] pass: every stored event moves that far into the past. */
    private fun later(ms: Long) =
        db.openHelper.writableDatabase.execSQL("UPDATE event SET eventTime = eventTime - ?", arrayOf<Any>(ms))

    /** Moves the clock so that [event] began [seconds] ago. */
    private fun startedAgo(event: EventModel, seconds: Long) =
        later(event.eventTime + seconds * 1000 - System.currentTimeMillis())

    private fun inRoom(code: String): List<Long> =
        db.openHelper.readableDatabase.query("SELECT eventTime FROM event WHERE eventCode = ?", arrayOf<Any>(code)).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }

    private fun onServer(code: String) = synchronized(server.store()) {
        server.store().events.filter { it.driverId == "driver-1" && it.eventCode == code }.map { it.time }
    }

    private fun tick(seconds: Long = 15) = ticks.advanceTimeBy(seconds, TimeUnit.SECONDS)

    @Test
    fun logsTheHourlyIntermediateEventWhileDriving() {
        openHome()
        // once the refresh after login has stored the driver's events
        waitFor("events in Room") { runCatching { latest() }.isSuccess }
        // Home starts the service
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == IntermediateService::class.java.name }
        assertEquals(IntermediateService.ACTION_START, start.action)
        // from here the service's checks run on the test's clock and thread
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Robolectric.buildService(IntermediateService::class.java, Intent(start)).create().startCommand(0, 1)

        // driver1 is driving (DS_D from the server); 59:35 into the hour nothing is logged yet
        val drive = latest()
        assertEquals("DS_D", drive.eventCode)
        startedAgo(drive, 3575)
        ticks.triggerActions()
        assertEquals(drive._id, latest()._id)

        // the next check, 15 s later, falls in the last 19 s of the hour: one event, stamped at the hour
        later(15_000)
        val hour = latest().eventTime + 3_600_000
        tick()
        val inter = latest()
        assertEquals("INTER_NORMAL_PRECISION", inter.eventCode)
        assertEquals(hour, inter.eventTime)
        assertEquals("AUTO", inter.recordOrigin)
        waitFor("sent") { onServer("INTER_NORMAL_PRECISION") == listOf(hour) }
        // and only one
        tick()
        assertEquals(listOf(hour), inRoom("INTER_NORMAL_PRECISION"))

        // under personal conveyance the hourly event has reduced precision
        val pc = drive.copy(_id = "pc-1", eventCode = "DR_IND_PC", eventTime = inter.eventTime + 1000)
        db.event().upsert(pc)
        startedAgo(pc, 3590)
        val pcHour = latest().eventTime + 3_600_000
        tick()
        assertEquals("INTER_REDUCED_PRECISION", latest().eventCode)
        assertEquals(pcHour, latest().eventTime)
        waitFor("sent") { onServer("INTER_REDUCED_PRECISION") == listOf(pcHour) }
    }
}
