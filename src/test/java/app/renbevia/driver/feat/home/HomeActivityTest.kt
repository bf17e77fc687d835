/*
 * Robolectric tests of Home's shell: the drawer header and the item each drawer entry opens, up
 * navigation and the toolbar's ELD button; the diagnostic card and co-driver items, which follow
 * changes in UserRepository once AppNotificationCenter signals a change; the leave-app dialog on
 * back; and the services Home starts. The last test drains the app's queue of started services
 * step by step, so each later read sees only the services started since the previous read.
 * MainForegroundService is built by hand from the intent Home sent, and it is then started,
 * stopped and destroyed in that order.
 */
package app.renbevia.driver.feat.home

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticModel
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.user.logic.UserRepository
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeActivityTest : AppTest() {

    /**
     * Hidden items are left out, keeping their order in the menu, so the co-driver checks can see
     * which of the mutually exclusive items shows.
     */
    private fun visibleDrawerItems(home: HomeActivity): List<Int> {
        val menu = home.view<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
    }

    /**
     * The drawer's header names the driver and vehicle, and every item opens its screen or dialog; up
     * leaves a screen below the top level; the toolbar's ELD button opens the ELD screen.
     */
    @Test
    fun drawerAndToolbarOpenEveryScreen() {
        val home = openHome()
        val header = home.view<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("John Smith", header.findViewById<TextView>(R.id.textViewName).text.toString())
        assertEquals("Vehicle 101", header.findViewById<TextView>(R.id.textViewVehicle).text.toString())
        val drawer = home.view<NavigationView>(R.id.nav_view).menu
        val items = visibleDrawerItems(home)
        // The full visible list, in order, for the default driver.
        assertEquals(listOf(R.id.navigation_dashboard, R.id.navigation_date_list, R.id.navigation_inspection_dot,
            R.id.navigation_driver_selected_new, R.id.navigation_eld_info, R.id.navigation_vehicle_change,
            R.id.navigation_dvir_list, R.id.navigation_suggested, R.id.navigation_uevent_list, R.id.navigation_settings,
            R.id.navigation_feedback, R.id.navigation_refresh, R.id.navigation_user_logout), items)
        for (item in items) {
            drawer.performIdentifierAction(item, 0)
            idle()
            // Each menu item id is also a navigation destination id; the item's resource name is
            // the failure message, so a failing entry is named.
            assertEquals(home.resources.getResourceEntryName(item), item, home.nav().currentDestination?.id)
        }

        drawer.performIdentifierAction(R.id.navigation_suggested, 0)
        idle()
        // Suggested is below the top level, so up returns to the dashboard.
        home.onSupportNavigateUp()
        idle()
        assertEquals(R.id.navigation_dashboard, home.nav().currentDestination?.id)

        home.view<View>(R.id.buttonThird).click() // the ELD is not connected: the button leads to the ELD screen
        assertTrue(home.isFinishing)
        // Pulling started activities until null finds the EldActivity intent wherever it sits in
        // the queue.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == EldActivity::class.java.name })
    }

    /** The diagnostic/malfunction card, the co-driver item that fits the co-driver state, and the leave-app dialog. */
    @Test
    fun diagnosticCardCoDriverMenuAndLeaveDialog() {
        val home = openHome()
        val users = GlobalContext.get().get<UserRepository>()
        val card = home.view<View>(R.id.cardViewDiagnosticStatus)
        val letter = home.view<TextView>(R.id.textViewDiagnostic)

        // A MALFUNCTION status code shows "M", and a DIAGNOSTIC one shows "D"; the card reads the
        // model only when setDataDiagnosticEvent fires.
        users.dataDiagnosticModel = DiagnosticModel(System.currentTimeMillis(), DiagnosticType.MALFUNCTION.statusCode)
        AppNotificationCenter.setDataDiagnosticEvent(true)
        idle()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("M", letter.text.toString())
        users.dataDiagnosticModel = DiagnosticModel(System.currentTimeMillis(), DiagnosticType.DIAGNOSTIC.statusCode)
        AppNotificationCenter.setDataDiagnosticEvent(true)
        idle()
        assertEquals("D", letter.text.toString())
        AppNotificationCenter.setDataDiagnosticEvent(false)
        idle()
        assertEquals(View.GONE, card.visibility)

        // driver1's co-driver (driver2) is assigned but not logged in: only "co-driver" (selected) shows
        val coDriverItems = setOf(R.id.navigation_driver_list, R.id.navigation_driver_selected_new, R.id.navigation_co_driver_switch)
        // Only one of the three co-driver items shows at a time: assigned but not logged in gives
        // the selected item, logged in gives the switch, and an empty coDriverId gives the driver
        // list.
        assertEquals(listOf(R.id.navigation_driver_selected_new), visibleDrawerItems(home).filter { it in coDriverItems })
        users.setCoDriverLoggedIn(true)
        AppNotificationCenter.refresh() // a refresh re-reads the user
        idle()
        assertEquals(listOf(R.id.navigation_co_driver_switch), visibleDrawerItems(home).filter { it in coDriverItems })
        users.coDriverId = ""
        AppNotificationCenter.refresh()
        idle()
        assertEquals(listOf(R.id.navigation_driver_list), visibleDrawerItems(home).filter { it in coDriverItems })

        // Back shows a confirmation dialog and leaves the activity running.
        home.onBackPressed()
        idle()
        assertEquals(home.getString(R.string.leave_app),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDetailMsg).text.toString())
        assertFalse(home.isFinishing)
    }

    /**
     * The services Home starts; MainForegroundService's notification and the services it starts and
     * stops; Home asks for Bluetooth while it is off.
     */
    @Test
    fun foregroundServiceAndBluetoothPrompt() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // Bluetooth is turned off before Home starts, so Home asks to enable it with
        // ACTION_REQUEST_ENABLE.
        shadowOf(adapter).setEnabled(false)
        val home = openHome()
        waitFor("Bluetooth prompt") {
            shadowOf(home).peekNextStartedActivityForResult()?.intent?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE
        }

        // Draining the queue until nextStartedService returns null consumes every start so far, so
        // children() below sees only later starts.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        val start = started.first { it.component?.className == MainForegroundService::class.java.name }
        assertTrue(started.map { it.component?.className }.containsAll(listOf(IntermediateService::class.java.name,
            DutyService::class.java.name, DocService::class.java.name, DeviceInfoService::class.java.name)))
        // Running the start intent Home sent puts the service in the foreground with notification
        // id 1.
        val service = Robolectric.buildService(MainForegroundService::class.java, start).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("main_service_channel", notification.channelId)
        assertEquals(home.getString(R.string.app_name) + " is Active", shadowOf(notification).contentText)
        assertEquals(1, shadowOf(service.get()).lastForegroundNotificationId)
        // (the dashboard starts DataDiagnosticService on each update, whenever its clocks tick)
        val children = { generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }
            .filter { it != DataDiagnosticService::class.java.name }.toList() }
        // Starting the foreground service starts LocationService and then OfflineService, in that
        // order.
        assertEquals(listOf(LocationService::class.java.name, OfflineService::class.java.name), children())
        assertTrue(MainForegroundService.isRunning)

        // The stop action ends the service but starts no child service again, so the drained queue
        // holds the same two starts.
        service.withIntent(Intent(start).setAction("eld.drive.hos.foreground.stop")).startCommand(0, 2)
        assertFalse(MainForegroundService.isRunning)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(listOf(LocationService::class.java.name, OfflineService::class.java.name), children())
        service.destroy() // as Android does after stopSelf
        // Destroying the service removes its foreground notification.
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))
    }
}
