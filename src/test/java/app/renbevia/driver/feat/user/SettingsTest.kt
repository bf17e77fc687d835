/*
 * Checks that Settings, opened from Home's drawer, shows the logged-in driver's profile,
 * permissions, ELD connection state and battery level, and that Reset ELD clears the saved tracker
 * address, starts the ELD screen and finishes Home.
 */
package app.renbevia.driver.feat.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {

    @Test
    fun settingsShowTheDriverAndDeviceAndResetEldStartsOver() {
        val home = openHome("driver3", "pass345")
        val users = GlobalContext.get().get<UserRepository>()
        // The battery state the system keeps as a sticky broadcast; the screen refreshes on it.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50))
        home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_settings, 0)
        idle()
        fun text(id: Int) = home.view<TextView>(id).text.toString()
        // The driver id is awaited first; the other fields are then read once.
        waitFor("the driver's settings") { text(R.id.tv_id) == "driver-3" }
        assertEquals("Carlos Rivera", text(R.id.tv_name))
        assertEquals("Prairie Line Freight", text(R.id.tv_carrier))
        assertEquals("IN,R160-7781-0034", text(R.id.tv_driverlicense))
        assertEquals(home.getString(R.string.allowed), text(R.id.tv_manual_driving))
        assertEquals(home.getString(R.string.not_allowed), text(R.id.tv_personal_convey))
        assertEquals(home.getString(R.string.disconnected), text(R.id.tv_eld_connection))
        assertEquals(home.getString(R.string.allowed), text(R.id.tv_gps_permission))
        assertEquals(home.getString(R.string.always_allow), text(R.id.tv_location_permission))
        assertEquals("80.0 % ", text(R.id.tv_battery_percentage))

        // Reset ELD forgets the saved tracker and starts over at the ELD screen.
        users.eldMacAddress = "00:1B:44:11:3A:B7"
        // Before the click the address is set to a non-empty value, so the empty string asserted
        // next shows that the click cleared it.
        home.view<View>(R.id.resetELD).click()
        assertEquals("", users.eldMacAddress)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EldActivity::class.java.name, next.component?.className)
        // Both flags are expected together, and Home finishing shows the app starts over at the
        // ELD screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(home.isFinishing)
    }
}
