/*
 * Tests the suggested-events feature: suggestions that the stub server holds for one log day are
 * reached from a push notification or from that day's page, then claimed, accepted or rejected.
 * Helpers read statuses and events from the server's store under its lock, query Room as
 * space-joined rows, and compute log dates in the America/Chicago zone. Each test calls sameDay
 * before Home opens, so both suggestions fall on one log date. Assertions then compare the
 * server's store, the event, suggested and date tables, and what the screens show.
 */
package app.renbevia.driver.feat.suggested

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.feat.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneId

class SuggestedTest : AppTest() {

    /** Confirms the open claim/accept/reject dialog, after checking its heading. */
    private fun confirm(heading: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(heading, dialog.findViewById<TextView>(R.id.tv_dialog_heading).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).click()
    }

    /**
     * Same row format as the other tests: columns joined by a space, with NULL written as "null".
     */
    private fun query(sql: String): List<String> =
        GlobalContext.get().get<AppDB>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(" ") { c.getString(it) ?: "null" } else null }.toList()
        }

    /**
     * first throws if the store has no suggestion with this id.
     */
    private fun status(id: String) = synchronized(server.store()) { server.store().suggested.first { it._id == id }.status }

    private fun serverEvent(id: String) = synchronized(server.store()) { server.store().events.first { it._id == id } }

    /** The driver's server events of this code at this time (active ones). */
    private fun serverEvents(code: String, time: Long) = synchronized(server.store()) {
        // Only active events count, so an event that a claim replaced (and made inactive) is left
        // out.
        server.store().events.count { it.driverId == "driver-1" && it.active && it.eventCode == code && it.time == time }
    }

    /**
     * Turns epoch milliseconds into the local date in America/Chicago, as an ISO yyyy-MM-dd
     * string, the form that the date table's logDate column is compared with.
     */
    private fun logDate(time: Long) = Instant.ofEpochMilli(time).atZone(ZoneId.of("America/Chicago")).toLocalDate().toString()

    /** suggested-2 (30 minutes on duty, no event replaced) is moved beside suggested-1, so both are one day's. */
    private fun sameDay(): String = synchronized(server.store()) {
        // Destructuring takes the first two suggestions, in store order.
        val (one, two) = server.store().suggested
        // If three minutes after one still falls on one's date, two starts one minute after one;
        // otherwise one is within three minutes of midnight and two starts three minutes before
        // it. For example, with one at 23:58, two runs from 23:55 to 23:56, so it stays on the
        // same day.
        val shift = if (logDate(one.time + 180_000) == logDate(one.time)) 60_000L else -180_000L
        two.time = one.time + shift
        two.endTime = two.time + 60_000
        logDate(one.time)
    }

    @Test
    fun pushOpensTheDaysSuggestionsClaimOneThenAll() {
        val day = sameDay()
        // The first suggestion's start is saved so the server event created by its claim can be
        // found at that time.
        val start1 = synchronized(server.store()) { server.store().suggested[0].time }
        openHome()
        // the office's push for the day: the notification, which opens the list on Home
        val messaging = Robolectric.buildService(FirebaseService::class.java).create().get()
        // The service is built by Robolectric and the message is handed to it directly; the data
        // carries a type and the day as logDate at midnight.
        messaging.onMessageReceived(RemoteMessage.Builder("fcm").addData("type", "1006").addData("logDate", "${day}T00:00:00.000Z").build())
        // Fetches the notification posted with id 5000; the next lines check its text and channel.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5000)
        assertEquals("You have a suggested event to review", shadowOf(posted).contentText.toString())
        assertEquals("${app.packageName}.suggested", posted.channelId)
        // Home is launched with the intent saved in the notification's PendingIntent, as tapping
        // the notification would do.
        val home = launch(HomeActivity::class.java, shadowOf(posted.contentIntent).savedIntent)
        assertEquals(R.id.navigation_suggested, home.nav().currentDestination?.id)
        val list = home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested)
        waitFor("the day's suggestions") { list.adapter?.itemCount == 2 }
        // Compared as a set, so the order of the rows is not asserted.
        assertEquals(setOf("ON", "SB"), list.rows { it.text(R.id.textViewStatus) }.toSet())

        // claim the sleeper-berth suggestion that replaces the off-duty event
        list.row("SB").findViewById<View>(R.id.cardViewAction).click()
        confirm("Claim !!")
        waitFor("claim") { list.adapter?.itemCount == 1 }
        assertEquals("ACCEPTED", status("suggested-1"))
        assertEquals("PENDING", status("suggested-2"))
        // Claiming suggested-1 made the event it replaces inactive on the server, and the next
        // lines show that event removed from Room.
        assertFalse(serverEvent("event-d1-6").active)
        assertEquals(1, serverEvents("DS_SB", start1))
        // The claimed suggestion is stored in Room under its own id with isSync 1.
        assertEquals(listOf("suggested-1 DS_SB 1"), query("SELECT _id, eventCode, isSync FROM event WHERE _id LIKE 'suggested%'"))
        assertEquals(emptyList<String>(), query("SELECT _id FROM event WHERE _id = 'event-d1-6'"))
        // Only the unclaimed suggestion is still in the suggested table.
        assertEquals(listOf("suggested-2"), query("SELECT _id FROM suggested"))

        // claim all: the rest of the day
        home.screen().findViewById<View>(R.id.cardViewClaimAll).click()
        confirm("Claim All !!")
        waitFor("claim all") { list.adapter?.itemCount == 0 }
        assertEquals("ACCEPTED", status("suggested-2"))
        assertEquals(listOf("suggested-1 DS_SB 1", "suggested-2 DS_ON 1"),
            query("SELECT _id, eventCode, isSync FROM event WHERE _id LIKE 'suggested%' ORDER BY _id"))
        assertEquals(emptyList<String>(), query("SELECT _id FROM suggested"))
        // Once no suggestions remain for the day, the date row's suggested column is 0.
        assertEquals(listOf("0"), query("SELECT suggested FROM date WHERE logDate = '$day'"))
        assertEquals(View.VISIBLE, home.screen().findViewById<View>(R.id.tvNoDataFound).visibility)
        // With nothing left to claim, the claim-all card is hidden.
        assertEquals(View.GONE, home.screen().findViewById<View>(R.id.cardViewClaimAll).visibility)
    }

    @Test
    fun dayPageOpensTheListAndTheInfoScreenRejectsOrAccepts() {
        val day = sameDay()
        val home = openHome()
        // Both suggestions are in Room before the log list is opened, so the day can show its
        // mark.
        waitFor("suggestions stored") { query("SELECT _id FROM suggested").size == 2 }
        // the log list, the suggested day, its page's suggested-events button
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_date_list, 0)
        idle()
        val days = home.screen().findViewById<RecyclerView>(R.id.rv_loglist_recyclerview)
        waitFor("log days") { (days.adapter?.itemCount ?: 0) > 1 }
        // Position of the first day row whose suggested mark is visible.
        val marked = days.rows { it.findViewById<View>(R.id.textViewSuggested).visibility == View.VISIBLE }.indexOf(true)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to the row and idled before the lookup.
        days.scrollToPosition(marked)
        idle()
        days.findViewHolderForAdapterPosition(marked)!!.itemView.click()
        // The button is looked up on the whole activity, and the wait ends once the navigation has
        // left the log list and the day page has put the button in place.
        waitFor("day page") { home.nav().currentDestination?.id != R.id.navigation_date_list && home.findViewById<View>(R.id.buttonSuggested) != null }
        home.findViewById<View>(R.id.buttonSuggested).click()
        assertEquals(R.id.navigation_suggested, home.nav().currentDestination?.id)
        val list = home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested)
        waitFor("the day's suggestions") { list.adapter?.itemCount == 2 }

        // suggested-1: the current off-duty event and the suggested sleeper berth; rejected
        list.row("SB").click()
        assertEquals(R.id.navigation_suggested_info, home.nav().currentDestination?.id)
        // The info screen reuses the recyclerViewSuggested id; the view is looked up again after
        // each navigation.
        var info = home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested)
        assertEquals(listOf("Current Off duty", "Suggested Sleeper berth"),
            info.rows { it.text(R.id.tv_suggestedEventTitle) + " " + it.text(R.id.textViewStatusTitle) })
        home.screen().findViewById<View>(R.id.buttonReject).click()
        confirm("Reject !!")
        waitFor("reject") { home.nav().currentDestination?.id == R.id.navigation_suggested &&
            home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested).adapter?.itemCount == 1 }
        assertEquals("REJECTED", status("suggested-1"))
        // After a reject, the event that suggested-1 would have replaced stays active on the
        // server and stays in Room, and no suggested-1 event is stored.
        assertTrue(serverEvent("event-d1-6").active)
        assertEquals(listOf("event-d1-6"), query("SELECT _id FROM event WHERE _id IN ('event-d1-6', 'suggested-1')"))

        // suggested-2 (inserts on-duty time, replaces nothing): accepted; stored as synced, so the
        // offline sync does not send it again, and the day loses its suggested mark
        home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested).row("ON").click()
        info = home.screen().findViewById(R.id.recyclerViewSuggested)
        assertEquals(listOf("New Suggested Event"), info.rows { it.text(R.id.tv_suggestedEventTitle) })
        idle()
        home.screen().findViewById<View>(R.id.buttonAccept).click()
        confirm("Accept !!")
        waitFor("accept") { home.nav().currentDestination?.id == R.id.navigation_suggested &&
            home.screen().findViewById<RecyclerView>(R.id.recyclerViewSuggested).adapter?.itemCount == 0 }
        assertEquals("ACCEPTED", status("suggested-2"))
        // isSync 1 marks the accepted event as already synced.
        assertEquals(listOf("suggested-2 1"), query("SELECT _id, isSync FROM event WHERE _id LIKE 'suggested%'"))
        assertEquals(listOf("0"), query("SELECT suggested FROM date WHERE logDate = '$day'"))
    }
}
