package app.renbevia.driver.feat.dashboard

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.base.components.MainCircularProgress
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.home.HomeActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import stub.server.Store
import java.util.concurrent.TimeUnit

/**
 * The dashboard's loops are Rx intervals: their ticks run on a TestScheduler the test moves. The time a tick
 * counts is the app's clock (System time) since the last tick, so a test makes "an hour pass" by moving the
 * stored last-tick times an hour back.
 */
abstract class HosTestBase : AppTest() {

    protected val ticks = TestScheduler()

    @Before
    fun takeTicks() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun giveTicks() {
        RxJavaPlugins.reset()
    }

    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    protected val dashboard get() = koin<DashboardRepository>()

    /** Moves the intervals' clock in 20-second steps until [done] (a loop subscribes on an io thread first). */
    protected fun tickUntil(what: String, done: () -> Boolean) = waitFor(what) {
        ticks.advanceTimeBy(20, TimeUnit.SECONDS)
        idle()
        done()
    }

    /** One tick of loop A: [change] arranges the state it starts from; returns once the tick has run. */
    protected fun hosTick(change: () -> Unit = {}) {
        change()
        val last = dashboard.getLastSyncTime()
        tickUntil("HOS tick") { dashboard.getLastSyncTime() > last }
    }

    /** The elapsed time of the next tick of loop A is [seconds] (plus the milliseconds the test takes). */
    protected fun passes(seconds: Int) = dashboard.setLastSyncTime(System.currentTimeMillis() - seconds * 1000L)

    protected fun HomeActivity.dashboardView(): View =
        ((supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DashboardFragment).requireView()

    protected fun View.ring(id: Int): String =
        findViewById<MainCircularProgress>(id).binding.tvTime.text.toString()

    protected fun hhmm(seconds: Int) = String.format("%02d:%02d", seconds / 3600, seconds % 3600 / 60)

    protected fun rows(sql: String, vararg args: Any): List<List<String?>> =
        koin<AppDB>().openHelper.readableDatabase.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /** Adds a duty status to the server's log of [driverId], [minutesAgo] minutes back. */
    protected fun serverStatus(driverId: String, code: String, minutesAgo: Int) = synchronized(server.store()) {
        server.store().events += Store.Event().apply {
            _id = "test-$driverId-$minutesAgo"
            this.driverId = driverId
            eventCode = code
            recordOrigin = "DRIVER"
            time = System.currentTimeMillis() - minutesAgo * 60_000L
        }
    }
}
