/*
 * Drives the DVIR screens inside HomeActivity under Robolectric against the test server, and
 * checks what the screens show against what the server stores. Listing, creating with defect
 * picks, viewing and deleting run through one test, while others cover the safe/unsafe check and
 * logout on an expired session. Each test starts from openHome; the helpers navigate through the
 * drawer, wait for the list to reach a row count, read rows one by one and read the server's store
 * under its lock.
 */
package app.renbevia.driver.feat.dvir

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.splash.SplashActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class DvirTest : AppTest() {

    /** Row [i] of a RecyclerView, scrolled into view (rows are reused: read it before the next). */
    private fun RecyclerView.row(i: Int): View {
        // Scrolling alone does not lay the row out; idling the main looper for 50 ms runs the
        // layout, so the holder below exists. The double-bang fails the test if the row is still
        // unbound.
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.statuses() = rows { it.text(R.id.textViewStatus) }

    /** The drawer's DVIR item; returns the list once it shows [count] rows. */
    private fun HomeActivity.openList(count: Int): RecyclerView {
        // This is the same path a drawer tap takes; the assertion checks that it actually reached
        // the DVIR list.
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_dvir_list, 0)
        idle()
        assertEquals(R.id.navigation_dvir_list, nav().currentDestination?.id)
        return listOf(count)
    }

    private fun HomeActivity.listOf(count: Int): RecyclerView {
        // Both checks must hold in one poll: the list loads asynchronously, and the item count
        // alone could match on a screen that is being left.
        waitFor("$count DVIRs") {
            nav().currentDestination?.id == R.id.navigation_dvir_list &&
                screen().findViewById<RecyclerView>(R.id.recyclerViewInspection).adapter?.itemCount == count
        }
        // The list is looked up again after the wait rather than kept from before it.
        return screen().findViewById(R.id.recyclerViewInspection)
    }

    /**
     * The store is locked because the server writes to it from its own thread. Inactive entries
     * are dropped, so after the delete below this gives dvir-1 and dvir-2, in id order.
     */
    private fun dvirs() = synchronized(server.store()) { server.store().dvirs.filter { it.isActive }.sortedBy { it._id } }

    /** On the create screen: opens the defect list of [button], ticks [names] (the first entry of each), saves. */
    private fun HomeActivity.pickDefects(button: Int, vararg names: String) {
        screen().findViewById<View>(button).click()
        assertEquals(R.id.navigation_dvir_defect, nav().currentDestination?.id)
        val list = screen().findViewById<RecyclerView>(R.id.recyclerViewDefects)
        // Names are read before any click, so a name found in several groups resolves to its first
        // row. A name that is missing gives index -1, and the row lookup then fails.
        val rows = list.rows { it.text(R.id.textViewDefect) }
        for (name in names) list.row(rows.indexOf(name)).click()
        screen().findViewById<View>(R.id.button_defect_save).click()
        assertEquals(R.id.navigation_dvir_create, nav().currentDestination?.id)
    }

    @Test
    fun listCreateWithDefectsViewAndDeleteADvir() {
        val home = openHome()
        // The server starts with two DVIRs for this driver.
        val list = home.openList(2)
        // newest first: dvir-1 (safe) a day ago, dvir-2 (unsafe, resolved) before it
        assertEquals(listOf("Safe", "Resolved"), list.statuses())
        assertTrue(list.row(0).text(R.id.textViewDate).isNotEmpty())

        home.screen().findViewById<View>(R.id.ll_start_inspection).click()
        assertEquals(R.id.navigation_dvir_create, home.nav().currentDestination?.id)
        assertEquals("101", home.screen().text(R.id.textViewVehicle))
        // defects picked on the defect screen come back to the form; each list keeps the other's picks
        home.pickDefects(R.id.add_remove_vehicle, "Headlights", "Brakes")
        home.pickDefects(R.id.add_remove_trailer, "Doors")
        // Every navigation replaces the fragment, so the form is fetched again after returning
        // from the defect screen.
        var form = home.screen()
        assertEquals("Headlights,Brakes", form.text(R.id.textViewVehicleDefects))
        assertEquals("Doors", form.text(R.id.textViewTrailerDefects))
        // opened again, the defect screen shows the picks ticked (Brakes once: the Front group's)
        form.findViewById<View>(R.id.add_remove_vehicle).click()
        val ticked = home.screen().findViewById<RecyclerView>(R.id.recyclerViewDefects).rows {
            // The check image's source drawable tells ticked rows from unticked ones; unticked
            // rows map to null and are filtered out.
            val check = shadowOf(it.findViewById<ImageView>(R.id.imageViewCheck).drawable).createdFromResId
            if (check == R.drawable.ic_checkbox_checked) it.text(R.id.textViewDefect) + "/" + it.text(R.id.textViewCategory) else null
        }.filterNotNull()
        assertEquals(listOf("Headlights/Front", "Brakes/Front"), ticked)
        home.screen().findViewById<View>(R.id.button_defect_save).click()
        form = home.screen()
        assertEquals("Headlights,Brakes", form.text(R.id.textViewVehicleDefects))

        form.findViewById<EditText>(R.id.editTextTrailer).type("TR-7")
        form.findViewById<View>(R.id.textViewUnsafe).click()
        form.findViewById<View>(R.id.cardViewCreate).click()
        // saved on the server; back on the list, which reloads
        val list3 = home.listOf(3)
        // The new DVIR is the only active one that is not seeded; single fails if there are none
        // or several.
        val saved = dvirs().single { it._id != "dvir-1" && it._id != "dvir-2" }
        assertEquals(false, saved.isSafe)
        assertEquals(listOf("Headlights", "Brakes"), saved.vehicleDefects)
        assertEquals(listOf("Doors"), saved.trailerDefects)
        assertEquals(listOf("TR-7"), saved.trailers)
        assertEquals("vehicle-101", saved.vehicleId)
        // The new unsafe DVIR sorts first, as the newest.
        assertEquals(listOf("Unsafe", "Safe", "Resolved"), list3.statuses())

        // one DVIR shown
        list3.row(0).click()
        assertEquals(R.id.navigation_dvir_info, home.nav().currentDestination?.id)
        val info = home.screen()
        assertEquals("101", info.text(R.id.textViewVehicle))
        assertEquals("Headlights,Brakes", info.text(R.id.textViewVehicleDefects))
        assertEquals("Doors", info.text(R.id.textViewTrailerDefects))
        assertEquals("TR-7", info.text(R.id.textViewTrailer))
        assertTrue(info.text(R.id.textViewTime).isNotEmpty())

        // and deleted
        info.findViewById<View>(R.id.buttonDelete).click()
        // Waiting for two rows confirms the list reloaded after the delete; the store check then
        // shows the deleted DVIR is no longer active.
        assertEquals(listOf("Safe", "Resolved"), home.listOf(2).statuses())
        assertEquals(listOf("dvir-1", "dvir-2"), dvirs().map { it._id })
    }

    @Test
    fun safeOrUnsafeMustBeChosenAndNoDefectIsSentAsNone() {
        val home = openHome()
        home.openList(2)
        home.screen().findViewById<View>(R.id.ll_start_inspection).click()
        val form = home.screen()
        form.findViewById<View>(R.id.cardViewCreate).click()
        assertEquals(app.getString(R.string.select_safe_or_unsafe_to_drive), ShadowToast.getTextOfLatestToast())
        // This gives a request that should not have been sent time to reach the server before the
        // count is checked.
        Thread.sleep(300)
        assertEquals(2, dvirs().size)
        assertEquals(R.id.navigation_dvir_create, home.nav().currentDestination?.id)

        // Unsafe, then Safe: the last choice counts
        form.findViewById<View>(R.id.textViewUnsafe).click()
        form.findViewById<View>(R.id.textViewSafe).click()
        form.findViewById<View>(R.id.cardViewCreate).click()
        home.listOf(3)
        val saved = dvirs().single { it._id != "dvir-1" && it._id != "dvir-2" }
        assertEquals(true, saved.isSafe)
        assertEquals(emptyList<String>(), saved.vehicleDefects)
        assertEquals(emptyList<String>(), saved.trailerDefects)
    }

    @Test
    fun anExpiredSessionOnTheListLogsOut() {
        val home = openHome()
        // Every session is marked inactive, so the list's next request to the server is refused.
        synchronized(server.store()) { server.store().sessions.values.forEach { it.active = false } }
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_dvir_list, 0)
        waitFor("the logout") {
            // Started activities other than SplashActivity are drained from the queue; the wait
            // ends once one is left to peek, which the loop leaves only as SplashActivity.
            while (shadowOf(home).peekNextStartedActivity()?.let { it.component?.className != SplashActivity::class.java.name } == true) {
                shadowOf(home).nextStartedActivity
            }
            shadowOf(home).peekNextStartedActivity() != null
        }
        follow(home, SplashActivity::class.java)
        // The logout closes Home as well as opening the splash screen.
        assertTrue(home.isFinishing)
    }
}
