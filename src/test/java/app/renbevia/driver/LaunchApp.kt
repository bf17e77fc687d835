package app.renbevia.driver

import app.renbevia.driver.feat.splash.SplashActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: README's launch command. Starts the app as Android does (App, then the launcher SplashActivity,
 * with the permissions granted) against the API server at -Dlaunch.url (default: a fresh stand-in in this
 * process), optionally logs in as -Dlaunch.user / -Dlaunch.password, and prints each screen reached.
 */
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        System.getProperty("launch.url")?.let { System.setProperty("api.base.url", it) }
        println("App started against ${System.getProperty("api.base.url")}")
        grantAll()
        val splash = launch(SplashActivity::class.java)
        println("Splash opened ${shadowOf(splash).nextStartedActivity?.component?.shortClassName}")
        val user = System.getProperty("launch.user") ?: return
        val next = logIn(user, System.getProperty("launch.password") ?: "")
        println("After logging in as $user, Splash opened ${shadowOf(next).peekNextStartedActivity()?.component?.shortClassName}")
    }
}
