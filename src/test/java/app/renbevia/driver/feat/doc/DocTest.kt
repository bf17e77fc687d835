/*
 * Drives the trailer and shipping-document numbers of a log day from the UI and checks where they
 * land. The tests cover editing today's numbers from the dashboard card's dialog, editing a past
 * day from its day page, the 30-character limits with saving while the server is stopped, and
 * DocService carrying yesterday's numbers into a new day. Each test starts with home(), which
 * waits until the dashboard card is bound to today's row. A test then clicks and types, and checks
 * three places: the local DocRepository row, the server store's day record for driver-1, and the
 * card's text. The Rx computation scheduler is swapped for ticks around every test, so periodic
 * checks run only when a test advances it.
 */
package app.renbevia.driver.feat.doc

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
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
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class DocTest : AppTest() {

    /** The app's Rx intervals (the dashboard's day check every 20 s, DocService's every 30 s) tick on this. */
    private val ticks = TestScheduler()

    /**
     * This runs before any test opens Home. Intervals the dashboard or DocService create
     * afterwards take their scheduler from this handler and therefore tick on ticks. Intervals
     * created before the handler is set would keep the real computation scheduler.
     */
    @Before
    fun takeTicks() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    /** The documents DocService published stay in the app-wide LiveData of this process: put an empty one back. */
    @After
    fun giveTicks() {
        // The empty model replaces whatever this test published, so the next test in the process
        // does not start from it. idle() lets observers receive it before the scheduler handler is
        // reset.
        AppNotificationCenter.setDoc(DocModel(0L))
        idle()
        RxJavaPlugins.reset()
    }

    /**
     * Resolves T from the global Koin container; the reified type picks the definition.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val users get() = koin<UserRepository>()

    /**
     * This is a getter, so the date is recomputed on every read, in the user's time zone. It is an
     * ISO date string, which is why LocalDate.parse reads it and logDate compares equal to it.
     */
    private val today get() = currentDate(users.getTimeZone())

    /**
     * single() throws unless exactly one DashboardFragment is attached, so call this only while
     * the dashboard is the current destination.
     */
    private fun HomeActivity.dashboard(): View =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()

    /** Home with the dashboard's document card bound to today's row (the day the card's dialog edits). */
    private fun home(): HomeActivity = openHome().also { home ->
        val fragment = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // docModel is private, so it is read by reflection. Binding happens asynchronously. Until
        // logDate equals today, the card's dialog would edit another day or none.
        val shown = DashboardFragment::class.java.getDeclaredField("docModel").apply { isAccessible = true }
        waitFor("today's documents") { (shown.get(fragment) as DocModel?)?.logDate == today }
    }

    /** Taps the dashboard's document card; returns the dialog once it shows the day's values and suggestions. */
    private fun HomeActivity.openDocs(): Dialog {
        // The click navigates to navigation_doc_change. That destination shows as a dialog, which
        // is why the latest ShadowDialog is taken as it.
        dashboard().findViewById<View>(R.id.viewDoc).click()
        assertEquals(R.id.navigation_doc_change, nav().currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        // A null adapter counts as 0 items. The elvis operator binds tighter than >, so the
        // condition is (itemCount ?: 0) > 0.
        waitFor("suggestions") { dialog.findViewById<RecyclerView>(R.id.rv_trailer).adapter?.itemCount ?: 0 > 0 }
        return dialog
    }

    /** Taps the suggestion [text] under a field. */
    private fun Dialog.suggest(list: Int, text: String) {
        // Rows are read one at a time. Each scroll is followed by 50 ms of main-looper time, so
        // the row's view holder exists before its text is taken.
        val rv = findViewById<RecyclerView>(list)
        val items = (0 until rv.adapter!!.itemCount).map { i ->
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rv.findViewHolderForAdapterPosition(i)!!.itemView.text(R.id.tv_pick_txt)
        }
        // If text is not among the rows, indexOf gives -1, no holder is found and the !! fails the
        // test.
        rv.scrollToPosition(items.indexOf(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rv.findViewHolderForAdapterPosition(items.indexOf(text))!!.itemView.click()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.field(id: Int) = findViewById<EditText>(id)

    /**
     * The request bodies are read inside the store's monitor, the same lock every server-store
     * read in these tests takes.
     */
    private fun received(path: String) = synchronized(server.store()) { server.store().received.filter { it.path == path }.map { it.body } }

    /**
     * Returns the pair (trailers, shippingDocuments), so a test can compare both against a `to`
     * pair in one step. single() fails if the day record is missing or duplicated.
     */
    private fun serverDay(logDate: String) = synchronized(server.store()) {
        server.store().days.single { it.driverId == "driver-1" && it.logDate == logDate }.let { it.trailers to it.shippingDocuments }
    }

    @Test
    fun editsTheDaysTrailersAndShippingDocumentsFromTheDashboardCard() {
        val home = home()
        val card = home.dashboard().findViewById<View>(R.id.viewDoc)
        // "-" is what the card shows while today has no trailers.
        assertEquals("-", card.text(R.id.textViewTrailerInfo))
        val dialog = home.openDocs()
        // today has none yet; yesterday's numbers are suggested, a tap puts one in the field
        assertEquals("", dialog.field(R.id.et_trailer).text.toString())
        dialog.suggest(R.id.rv_trailer, "TR-5501")
        // The typed text is the field's current value plus ",TR-77", so the tapped suggestion
        // stays first and a comma separates the two.
        dialog.field(R.id.et_trailer).type(dialog.field(R.id.et_trailer).text.toString() + ",TR-77")
        // "TR-5501" has 7 characters, the comma 1 and "TR-77" 5, which gives 13 of the 30 allowed.
        assertEquals("13/30", dialog.text(R.id.tv_trailerDocCount))
        dialog.suggest(R.id.rv_doc, "BOL-88812")
        dialog.field(R.id.et_doc).type("BOL-88812 BOL-2")
        dialog.findViewById<View>(R.id.ll_okay).click()

        // stored for the day, sent, and shown on the card
        assertEquals(R.id.navigation_dashboard, home.nav().currentDestination?.id)
        // blockingGet reads the saved row synchronously, so the local save is checked before the
        // server send.
        val row = koin<DocRepository>().getFromLocal(today).blockingGet()
        assertEquals(listOf("TR-5501", "TR-77"), row.trailers)
        assertEquals(listOf("BOL-88812", "BOL-2"), row.shippingDocuments)
        waitFor("sent") { serverDay(today) == (listOf("TR-5501", "TR-77") to listOf("BOL-88812", "BOL-2")) }
        waitFor("the card") { card.text(R.id.textViewTrailerInfo) == "TR-5501,TR-77" }
        assertEquals("BOL-88812,BOL-2", card.text(R.id.textViewShippingInfo))
        // The offline table has no unsynced doc rows once the send has been recorded.
        waitFor("synced") { koin<AppDB>().offline().getNotSyncDoc().blockingGet().isEmpty() }
    }

    @Test
    fun editsAPastDayFromItsDayPage() {
        val home = home()
        // Yesterday is derived from today's ISO string, so it follows the user's time zone too.
        val yesterday = LocalDate.parse(today).minusDays(1).toString()
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_date_list, 0)
        // The wait needs at least two rows, and position 1 is the row this test opens as
        // yesterday.
        waitFor("log list") { home.findViewById<RecyclerView>(R.id.rv_loglist_recyclerview)?.adapter?.itemCount ?: 0 > 1 }
        val days = home.view<RecyclerView>(R.id.rv_loglist_recyclerview)
        days.scrollToPosition(1)
        waitFor("yesterday's row") { days.findViewHolderForAdapterPosition(1) != null }
        days.findViewHolderForAdapterPosition(1)!!.itemView.click()
        // The day page is the last fragment under the nav host. Its own children are the per-day
        // DateInfoFragments.
        val page = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.fragments.last()
        // Several day fragments can be attached at once. Only the one on screen is resumed, so
        // that one is taken.
        val info = { page.childFragmentManager.fragments.filterIsInstance<DateInfoFragment>().firstOrNull { it.isResumed } }
        // The card shows "TR-5501" only once yesterday's data has loaded, which also confirms the
        // right day is shown.
        waitFor("yesterday's page") { info()?.view?.findViewById<View>(R.id.viewDoc)?.text(R.id.textViewTrailerInfo) == "TR-5501" }
        val card = info()!!.requireView().findViewById<View>(R.id.viewDoc)

        // the dialog opens on that day, with its numbers
        card.click()
        assertEquals(R.id.navigation_doc_change, home.nav().currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("the day's values") { dialog.field(R.id.et_trailer).text.toString() == "TR-5501" }
        assertEquals("BOL-88812", dialog.field(R.id.et_doc).text.toString())
        dialog.field(R.id.et_trailer).type("TR-5501,TR-9")
        dialog.findViewById<View>(R.id.ll_okay).click()

        // the page's card shows the change, which is stored for that day and sent
        assertEquals(R.id.navigation_date_info, home.nav().currentDestination?.id)
        // This is checked without waiting: the page's card already holds the new text when the
        // dialog closes.
        assertEquals("TR-5501,TR-9", card.text(R.id.textViewTrailerInfo))
        assertEquals(listOf("TR-5501", "TR-9"), koin<DocRepository>().getFromLocal(yesterday).blockingGet().trailers)
        // Only the trailers changed, so the shipping documents sent stay at yesterday's single
        // number.
        waitFor("sent") { serverDay(yesterday) == (listOf("TR-5501", "TR-9") to listOf("BOL-88812")) }
    }

    @Test
    fun lengthChecksAndAChangeMadeOfflineIsLeftForTheOfflineSync() {
        val home = home()
        val dialog = home.openDocs()
        val trailer = dialog.field(R.id.et_trailer)
        val doc = dialog.field(R.id.et_doc)
        val ok = dialog.findViewById<View>(R.id.ll_okay)

        // more than 30 characters (after trimming) in either field: a toast, nothing saved or sent
        trailer.type("T".repeat(31))
        // 31 "T"s gives a count of 31 against the limit of 30.
        assertEquals("31/30", dialog.text(R.id.tv_trailerDocCount))
        ok.click()
        assertEquals(app.getString(R.string.check_your_trailer_number), ShadowToast.getTextOfLatestToast())
        trailer.type(" T1")
        assertEquals("", trailer.text.toString())   // text that starts with a space is cleared
        trailer.type("T".repeat(30))
        doc.type("D".repeat(31))
        ok.click()
        assertEquals(app.getString(R.string.check_your_shipping_number), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_doc_change, home.nav().currentDestination?.id)
        // Neither rejected click reached the server's add-trailers-shipping path.
        assertTrue(received("v4/add-trailers-shipping").isEmpty())
        // a full field (30) that a suggestion tap would replace: the maximum is told
        doc.type("D".repeat(30))
        // The doc field already holds 30 characters, and a tapped suggestion would replace that
        // text. Instead the maximum toast is shown and the field is left as it was.
        dialog.suggest(R.id.rv_doc, "BOL-88812")
        assertEquals(app.getString(R.string.maximum_shipping_doc_numbers), ShadowToast.getTextOfLatestToast())

        // exactly 30 passes; with the server out of reach the change is stored, unsynced, for the offline sync
        doc.type("D".repeat(30))
        // The server is stopped before the save, so the save's send cannot succeed.
        server.stop()
        ok.click()
        // The dialog still closes and the local row is still written while the server is stopped.
        assertEquals(R.id.navigation_dashboard, home.nav().currentDestination?.id)
        assertEquals(listOf("T".repeat(30)), koin<DocRepository>().getFromLocal(today).blockingGet().trailers)
        // The sleep gives the failed send time to settle before the unsynced rows are read.
        Thread.sleep(500)
        // distinct() collapses several unsynced rows of the same day. Only today's log date may
        // remain.
        assertEquals(listOf(today), koin<AppDB>().offline().getNotSyncDoc().blockingGet().map { it.logDate }.distinct())
    }

    @Test
    fun docServiceCarriesYesterdaysDocumentsOverWhenTheDayChanges() {
        val home = home()
        // runServices starts DocService. triggerActions then runs the work already due at the
        // scheduler's current time without moving the clock.
        runServices(DocService::class.java)
        ticks.triggerActions()
        val yesterday = LocalDate.parse(today).minusDays(1).toString()
        // This is the baseline: yesterday holds the numbers and today has none.
        assertEquals(listOf("TR-5501") to listOf("BOL-88812"), serverDay(yesterday))
        assertEquals(emptyList<String>() to emptyList<String>(), serverDay(today))

        // as the app stood before midnight: yesterday's log date and documents, no rows for today yet
        koin<AppDB>().openHelper.writableDatabase.apply {
            execSQL("DELETE FROM date WHERE logDate = ?", arrayOf(today))
            execSQL("DELETE FROM doc WHERE logDate = ?", arrayOf(today))
        }
        users.date = users.date.copy(logDate = yesterday)
        users.doc = koin<DocRepository>().getFromLocal(yesterday).blockingGet()
        // the dashboard's check sees the new day and flags it; DocService's next check carries the documents over
        waitFor("the carry-over") {
            // Each poll advances the clock 10 s, so both the 20 s and the 30 s intervals fire
            // within a few polls.
            ticks.advanceTimeBy(10, TimeUnit.SECONDS)
            serverDay(today).first.isNotEmpty()
        }
        assertEquals(listOf("TR-5501") to listOf("BOL-88812"), serverDay(today))
        // dayChange is the flag the day check raises. It is cleared once the carry-over is done,
        // and the card is only checked after that.
        waitFor("the day change done") { !users.dayChange }
        val card = home.dashboard().findViewById<View>(R.id.viewDoc)
        waitFor("the card") { card.text(R.id.textViewTrailerInfo) == "TR-5501" }
        assertEquals("BOL-88812", card.text(R.id.textViewShippingInfo))
        assertEquals(listOf("TR-5501"), koin<DocRepository>().getFromLocal(today).blockingGet().trailers)
        assertFalse(users.dayChange)
    }
}
