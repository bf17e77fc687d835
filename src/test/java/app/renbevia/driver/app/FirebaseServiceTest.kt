/*
 * Drives the app's FirebaseService with data messages built the way the Firebase library receives
 * them. It then checks what each push type leaves behind: posted notifications with their channels
 * and sounds, the screen a notification's tap opens, services started, requests the API server
 * recorded, and repository state. Each test first logs in and reaches Home through openHome, so
 * every push arrives in a logged-in app. The second test walks its push types in a fixed order and
 * ends with the forced logout, because the user is no longer logged in after it.
 */
package app.renbevia.driver.app

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Push messages as Android hands them to the app's FirebaseService (no push server here). */
class FirebaseServiceTest : AppTest() {

    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    /** A data message as the Firebase library hands it to the service: the intent Android delivers. */
    private fun push(vararg data: Pair<String, String>) {
        // Each push gets its own random message id, so no two pushes in a test carry the same one.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", UUID.randomUUID().toString())
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // A new service instance takes each push through handleIntent, the library's entry point
        // for received intents; idle() then runs whatever the service posted to the main looper.
        Robolectric.buildService(FirebaseService::class.java).create().get().handleIntent(intent)
        idle()
    }

    /**
     * The server's threads add to received while the test reads it, so the count is taken under
     * the store's lock.
     */
    private fun calls(path: String) = synchronized(server.store()) { server.store().received.count { it.path == path } }

    /**
     * Drains the queue of started services, so a bare call just empties it and the next call sees
     * only what the following push started.
     */
    private fun startedServices(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()

    /** 1005: the alarm rings on its own channel; its tap opens Home on the awake screen; OK clears it and goes to the dashboard. */
    @Test
    fun awakeAlarmOpensAwakeScreenAndOkReturnsToDashboard() {
        openHome()
        push("type" to "1005", "alertType" to "Rooster", "body" to "Time for your break check")

        // The alarm is read back by the id it was posted under; its channel name ends in the
        // alertType lowercased, and that channel's sound is the raw resource of the same name.
        val alarm = shadowOf(notifications).getNotification(1002)
        assertEquals("${app.packageName}.awake.rooster", alarm.channelId)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.rooster}"),
            notifications.getNotificationChannel(alarm.channelId).sound)

        // Launching Home with the intent saved in the notification's PendingIntent does what a tap
        // on the notification would.
        val home = launch(HomeActivity::class.java, shadowOf(alarm.contentIntent).savedIntent)
        assertEquals(R.id.navigation_awake, home.nav().currentDestination?.id)
        assertEquals("Time for your break check", home.view<TextView>(R.id.textViewBody).text.toString())

        home.view<View>(R.id.btnOkayWakeup).click()
        assertNull(shadowOf(notifications).getNotification(1002))
        assertEquals(R.id.navigation_dashboard, home.nav().currentDestination?.id)
    }

    /** Each other push type, and a new token, while Home is open; the forced logout last. */
    @Test
    fun eachPushTypeDoesItsWork() {
        val home = openHome()
        val users = GlobalContext.get().get<UserRepository>()
        // Waits for the refresh that Home starts after login, so the vehicle-list count is 1
        // before push 1001 is expected to raise it to 2.
        waitFor("first refresh") { users.fetched && calls("getVehicleList") == 1 }

        deliverToken("fcm-token-2")
        assertEquals("fcm-token-2", GlobalContext.get().get<DeviceRepository>().getFirebaseToken())

        push("type" to "1002", "title" to "Dispatch", "body" to "Call the office at the next stop")
        val alert = shadowOf(notifications).getNotification(1200)
        assertEquals("${app.packageName}.alert", alert.channelId)
        assertEquals("Dispatch", shadowOf(alert).contentTitle)
        assertEquals("Call the office at the next stop", shadowOf(alert).contentText)

        // Empties the queue first, so the single() below sees only what push 1004 started; it
        // fails if DeviceInfoService was started zero times or twice.
        startedServices()
        push("type" to "1004")
        val send = startedServices().single { it.component?.className == DeviceInfoService::class.java.name }
        val reports = calls("update-deviceInfo")
        // The service is run with the exact intent the app sent, and the server's report count
        // must rise by one.
        Robolectric.buildService(DeviceInfoService::class.java, send).create().startCommand(0, 1)
        waitFor("device info sent") { calls("update-deviceInfo") == reports + 1 }

        push("type" to "1001")
        val refresh = shadowOf(notifications).getNotification(1100)
        assertEquals("Refresh", shadowOf(refresh).contentTitle)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.notification_sound}"),
            notifications.getNotificationChannel(refresh.channelId).sound)
        // Push 1001 sets off a full refresh, so both the vehicle list and fetchHome are requested
        // a second time.
        waitFor("refresh after 1001") { calls("getVehicleList") == 2 }
        assertEquals(2, calls("v3/fetchHome"))

        val suggested = calls("getSuggestedEvents")
        push("type" to "1006", "logDate" to "2024-05-02T00:00:00.000Z")
        assertEquals("Suggested Event", shadowOf(shadowOf(notifications).getNotification(5000)).contentTitle)
        // Only the date part of logDate is stored; the time and zone suffix are dropped.
        assertEquals("2024-05-02", users.suggestedLogDate)
        waitFor("suggested events fetched") { calls("getSuggestedEvents") == suggested + 1 }
        val tapped = launch(HomeActivity::class.java, shadowOf(shadowOf(notifications).getNotification(5000).contentIntent).savedIntent)
        assertEquals(R.id.navigation_suggested, tapped.nav().currentDestination?.id)

        startedServices()
        push("type" to "1003")
        // Push 1003 logs the driver out: Home finishes, Splash is started, a service gets the
        // foreground stop action, and the stored user reads as logged out.
        assertTrue(home.isFinishing)
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name })
        assertTrue(startedServices().any { it.action == "eld.drive.hos.foreground.stop" })
        assertFalse(users.getUser().isLogged())
    }
}
