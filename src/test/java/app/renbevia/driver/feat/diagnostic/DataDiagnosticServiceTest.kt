package app.renbevia.driver.feat.diagnostic

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class DataDiagnosticServiceTest : AppTest() {

    /** Drives the service's 3-second check (Observable.interval on the computation scheduler). */
    private val clock = TestScheduler()

    private val users get() = GlobalContext.get().get<UserRepository>()

    @After
    fun reset() {
        RxJavaPlugins.reset()
        eldConnected(false)
    }

    /** The connection state EldService publishes (the tracker's link itself is EldService's work, not this test's). */
    private fun eldConnected(connected: Boolean) {
        val state = EldService::class.java.getDeclaredField("_isEldConnected").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (state.get(null) as MutableLiveData<Boolean>).value = connected
    }

    /** The service measures the disconnection from the time it stored, by the wall clock: that time is moved back (0 is none). */
    private fun timePasses(duration: Duration) {
        val model = users.dataDiagnosticModel
        if (model.diagnosticTime != 0L) users.dataDiagnosticModel = model.copy(diagnosticTime = model.diagnosticTime - duration.toMillis())
    }

    /** The diagnostic and malfunction events the server has received, in order. */
    private fun sentCodes(): List<String> = synchronized(server.store()) {
        server.store().received.filter { it.path == "v3/add-events" }
            .flatMap { r -> r.body.asJsonArray.map { it.asJsonObject["eventCode"].asString } }
            .filter { it.startsWith("ELD_") }
    }

    /** Runs the service's checks until the server has received [count] diagnostic events. */
    private fun checkUntilSent(count: Int) = waitFor("$count diagnostic events") {
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        sentCodes().size >= count
    }

    @Test
    fun raisesDiagnosticThenMalfunctionWhileDisconnectedAndClearsThemOnReconnect() {
        val home = openHome()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Dashboard starts the service once it has the driver's day; with no diagnostic event yet the state is clear
        waitFor("service started") { runServices(DataDiagnosticService::class.java) > 0 }
        waitFor("state") { users.dataDiagnosticModel.diagnosticType == DiagnosticType.CLEAR.statusCode }
        val card = home.view<View>(R.id.cardViewDiagnosticStatus)
        val letter = home.view<TextView>(R.id.textViewDiagnostic)

        // under 30 minutes without the ELD: nothing
        timePasses(Duration.ofMinutes(29))
        repeat(3) { clock.advanceTimeBy(3, TimeUnit.SECONDS) }
        idle()
        assertEquals(emptyList<String>(), sentCodes())
        assertEquals(View.GONE, card.visibility)

        // 31 minutes: data diagnostic, shown on Home; the ELD comes back: cleared
        timePasses(Duration.ofMinutes(2))
        checkUntilSent(1)
        waitFor("card") { card.visibility == View.VISIBLE }
        assertEquals("D", letter.text.toString())
        eldConnected(true)
        checkUntilSent(2)
        waitFor("card hidden") { card.visibility == View.GONE }

        // gone again: a diagnostic after 30 minutes, a malfunction 23.5 hours after that, cleared on reconnect
        eldConnected(false)
        repeat(2) { clock.advanceTimeBy(3, TimeUnit.SECONDS) }
        timePasses(Duration.ofMinutes(31))
        checkUntilSent(3)
        timePasses(Duration.ofHours(24))
        checkUntilSent(5)
        waitFor("malfunction card") { card.visibility == View.VISIBLE && letter.text.toString() == "M" }
        eldConnected(true)
        checkUntilSent(6)
        waitFor("card hidden") { card.visibility == View.GONE }

        assertEquals(listOf("ELD_DIAG", "ELD_DIAG_CLEARED", "ELD_DIAG", "ELD_DIAG_CLEARED", "ELD_MALF", "ELD_MALF_CLEARED"), sentCodes())
        val malfunction = synchronized(server.store()) { server.store().events.first { it.eventCode == "ELD_MALF" } }
        assertEquals(true, malfunction.malfunctionIndicatorStatus)
        assertEquals("P", malfunction.malfunctionAndDiagnosticCode)
        val diagnostic = synchronized(server.store()) { server.store().events.first { it.eventCode == "ELD_DIAG" } }
        assertEquals(true, diagnostic.diagnosticIndicatorStatus)
        assertEquals("1", diagnostic.malfunctionAndDiagnosticCode)

        // a short drop, then an hour connected: the next drop starts a new 30 minutes
        eldConnected(false)
        repeat(2) { clock.advanceTimeBy(3, TimeUnit.SECONDS) }
        timePasses(Duration.ofMinutes(10))
        eldConnected(true)
        repeat(2) { clock.advanceTimeBy(3, TimeUnit.SECONDS) }
        timePasses(Duration.ofHours(1))
        eldConnected(false)
        repeat(2) { clock.advanceTimeBy(3, TimeUnit.SECONDS) }
        assertEquals(DiagnosticType.CLEAR.statusCode, users.dataDiagnosticModel.diagnosticType)
    }
}
