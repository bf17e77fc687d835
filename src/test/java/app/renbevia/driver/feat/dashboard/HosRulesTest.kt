package app.renbevia.driver.feat.dashboard

import app.renbevia.driver.feat.dashboard.hos.BreakEntity
import app.renbevia.driver.feat.dashboard.hos.CycleEntity
import app.renbevia.driver.feat.dashboard.hos.DriveEntity
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.DutyModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Before
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * The HOS rules as the dashboard's two loops apply them, each tick counting 600 s (10 min) since the last one.
 * Limits / restart thresholds as fetchHome sends them: break 8 h / 30 min, drive 11 h / 10 h, shift 14 h / 10 h,
 * cycle 70 h / 34 h.
 */
class HosRulesTest : HosTestBase() {

    /** The loops' io work runs within the tick, so one tick's writes are done before the next is arranged. */
    @Before
    fun ioWithinTheTick() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    private val user get() = koin<UserRepository>()

    private fun brk(restart: Int, acc: Int) = DutyModel(restart, acc, 28800, 1800)
    private fun drv(restart: Int, acc: Int) = DutyModel(restart, acc, 39600, 36000)
    private fun sft(restart: Int, acc: Int) = DutyModel(restart, acc, 50400, 36000)
    private fun cyc(restart: Int, acc: Int) = DutyModel(restart, acc, 252000, 122400)

    /** One tick of loop A in [status] from the given counters; returns them after the tick as (restart, acc) pairs. */
    private fun tick(status: String, b: DutyModel = brk(100, 1000), d: DutyModel = drv(100, 1000),
                     s: DutyModel = sft(100, 2000), c: DutyModel = cyc(100, 5000)): List<Pair<Int, Int>> {
        hosTick {
            user.status = Status(status, System.currentTimeMillis())
            dashboard.data = DashboardModel(b, d, s, c)
            passes(600)
        }
        return dashboard.data.run { listOf(breakTime, driveTime, shiftTime, cycleTime) }
            .map { it.accumulatedRestartTime to it.accumulatedTime }
    }

    /** Equal but for the second or two that the tick's own run time and millisecond carry may add to a grown counter. */
    private fun assertCounters(expected: List<Pair<Int, Int>>, actual: List<Pair<Int, Int>>) {
        val close = expected.zip(actual).all { (e, a) -> a.first - e.first in 0..2 && a.second - e.second in 0..2 }
        assertTrue("expected $expected but was $actual", close)
    }

    @Test
    fun eachStatusMovesTheFourClocksAndTheRestartsResetThem() {
        koin<DashboardViewModel>().update(0)
        // (restart, accumulated) of break, drive, shift, cycle
        assertCounters(listOf(0 to 1600, 0 to 1600, 100 to 2600, 100 to 5600), tick("D"))
        assertCounters(listOf(700 to 1000, 0 to 1000, 0 to 2600, 0 to 5600), tick("ON"))
        assertCounters(listOf(700 to 1000, 700 to 1000, 700 to 2600, 700 to 5000), tick("SB"))
        assertCounters(listOf(700 to 1000, 700 to 1000, 700 to 2600, 700 to 5000), tick("OFF"))
        assertCounters(listOf(100 to 1000, 100 to 1000, 100 to 2000, 100 to 5000), tick(""))

        // 30 minutes off driving end the break (its restart counter takes the tick twice); 10 hours off end the
        // shift (and drive); 34 hours end the cycle
        assertCounters(listOf(2700 to 0, 0 to 1000, 0 to 2600, 0 to 5600), tick("ON", b = brk(1500, 20000)))
        assertCounters(listOf(700 to 1000, 700 to 0, 36100 to 0, 700 to 5000), tick("OFF", s = sft(35500, 30000)))
        assertCounters(listOf(700 to 1000, 700 to 0, 700 to 0, 122600 to 0), tick("SB", c = cyc(122000, 9000)))

        // past the shift limit, sleeping and driving hold it at limit + 1; past the cycle all three are over
        assertCounters(listOf(700 to 1000, 0 to 1000, 700 to 50401, 700 to 5000), tick("SB", s = sft(100, 50000)))
        assertCounters(listOf(0 to 1600, 0 to 1600, 0 to 50401, 100 to 5600), tick("D", s = sft(100, 50000)))
        assertCounters(listOf(0 to 1600, 0 to 39601, 0 to 50401, 0 to 252001), tick("D", c = cyc(100, 251700)))
    }

    @Test
    fun theResetClocksCountFromTheirLastWrite() {
        koin<DashboardViewModel>().updateResetHOSTimer(0)
        fun loopB(status: String): List<Pair<Int?, Int?>> {
            val then = Date(System.currentTimeMillis() - 600_000L)
            user.status = Status(status, System.currentTimeMillis())
            dashboard.updateBreak(BreakEntity(1, 100, 1000, 28800, 1800, then))
            dashboard.updateDrive(DriveEntity(1, 100, 1000, 39600, 36000, then))
            dashboard.updateShift(ShiftEntity(1, 100, 2000, 50400, 36000, then))
            dashboard.updateCycle(CycleEntity(1, 100, 5000, 252000, 122400, then))
            tickUntil("reset clocks") { dashboard.getCycle().blockingGet().dateTime!!.time > then.time + 300_000L }
            return listOf(dashboard.getBreak().blockingGet().run { accumulatedRestartTime to accumulatedTime },
                dashboard.getDrive().blockingGet().run { accumulatedRestartTime to accumulatedTime },
                dashboard.getShift().blockingGet().run { accumulatedRestartTime to accumulatedTime },
                dashboard.getCycle().blockingGet().run { accumulatedRestartTime to accumulatedTime })
        }
        assertEquals(listOf(0 to 1600, 0 to 1600, 0 to 2600, 0 to 5600), loopB("D"))
        assertEquals(listOf(700 to 1000, 0 to 1000, 0 to 2600, 0 to 5600), loopB("ON"))
        assertEquals(listOf(700 to 1000, 700 to 1000, 700 to 2600, 700 to 5000), loopB("OFF"))
    }
}
