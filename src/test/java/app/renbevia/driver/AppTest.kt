package app.renbevia.driver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stub.server.ApiServer

/**
 * Base of the app's tests: the app starts as Android starts it (App.onCreate under Robolectric),
 * against the API server stand-in, started fresh for each test on a free port of this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: ApiServer

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    private val controllers = mutableListOf<ActivityController<*>>()

    private val services = mutableMapOf<Class<*>, ServiceController<Service>>()

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun stopAll() {
        services.values.forEach { runCatching { it.destroy() } }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        GlobalContext.getOrNull()?.let { koin -> runCatching { koin.get<AppDB>().close() } }
        stopKoin()
        server.stop()
    }

    /** The grants and settings that PermissionActivity asks the user for. */
    fun grantAll() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY, Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; the app's network and database work runs on other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controllers += controller
        controller.setup()
        idle()
        return controller.get()
    }

    /**
     * Hands the intents the app has passed to startService so far to the services of [types], as Android does:
     * one instance per class, created on its first intent, each intent delivered to onStartCommand; a service
     * that has stopped itself is destroyed and the next intent creates it anew. Intents for other services are dropped.
     * Returns how many intents were handed over.
     */
    fun runServices(vararg types: Class<out Service>): Int {
        var count = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return count
            val type = types.firstOrNull { it.name == intent.component?.className } ?: continue
            count++
            services[type]?.let { if (shadowOf(it.get()).isStoppedBySelf) services.remove(type)?.destroy() }
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(type) { Robolectric.buildService(type as Class<Service>, intent).create() }
            controller.withIntent(intent).startCommand(0, 1)
            idle()
        }
    }

    /**
     * The activity that [from] started last, started as Android would start it; if [from] finished itself,
     * it is then destroyed, as Android does once the next one shows (so its observers stop listening).
     */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        assertEquals(type.name, next.component?.className)
        return launch(type, next).also {
            if (from.isFinishing) controllers.firstOrNull { it.get() === from }?.let { c ->
                controllers.remove(c)
                runCatching { c.pause().stop().destroy() }
                idle()
            }
        }
    }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)

    fun View.click() {
        performClick()
        idle()
    }

    fun EditText.type(text: String) = setText(text)

    /** Firebase hands the app its messaging token, as it does on a phone before anyone logs in. */
    fun deliverToken(token: String = "fcm-token-1") {
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken(token)
    }

    /** Logs in through the login screen, as a driver does, and returns the Splash screen it goes back to. */
    fun logIn(userName: String = "driver1", password: String = "pass123", token: String = "fcm-token-1"): SplashActivity {
        deliverToken(token)
        while (shadowOf(app).nextStartedActivity != null) Unit   // started activities are one queue: begin it here
        val login = launch(UserLoginActivity::class.java)
        login.view<EditText>(R.id.et_username).type(userName)
        login.view<EditText>(R.id.et_password).type(password)
        login.view<View>(R.id.btSignIn).click()
        waitFor("login") { shadowOf(login).peekNextStartedActivity() != null }
        return follow(login, SplashActivity::class.java)
    }

    /** Logs in, goes on from Splash to the ELD screen, skips the tracker there, and lands on Home. */
    fun openHome(userName: String = "driver1", password: String = "pass123"): HomeActivity {
        grantAll()
        val eld = follow(logIn(userName, password), EldActivity::class.java)
        eld.view<View>(R.id.ll_disconnect).click()
        return follow(eld, HomeActivity::class.java)
    }
}
