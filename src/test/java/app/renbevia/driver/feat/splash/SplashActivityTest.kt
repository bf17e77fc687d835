/*
 * Launches Splash three times to check its routing order: first to the permission screen, then,
 * with every permission granted, to login along with starting the foreground service, and after
 * login to the ELD screen.
 */
package app.renbevia.driver.feat.splash

import app.renbevia.driver.AppTest
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.permission.PermissionActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTest() {

    @Test
    fun routesByPermissionsThenLoginThenVehicle() {
        val first = launch(SplashActivity::class.java)
        assertEquals(PermissionActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        // Once every permission is granted, Splash routes to login and also starts the foreground
        // service with this start action.
        grantAll()
        val second = launch(SplashActivity::class.java)
        assertEquals(UserLoginActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
        assertEquals("eld.drive.hos.foreground.start", shadowOf(app).nextStartedService.action)

        // After logging in, the activity it returns routes on to the vehicle (ELD) screen.
        val afterLogin = logIn()
        assertEquals(EldActivity::class.java.name, shadowOf(afterLogin).nextStartedActivity.component?.className)
    }
}
