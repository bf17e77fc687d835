package app.renbevia.driver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.base.SingleLiveEvent
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.eld.ui.list.EldListFragment
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import com.google.android.material.navigation.NavigationView
import com.pt.sdk.TrackerManager
import com.sollaria.eldblelib.EldManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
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
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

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
        unstickLiveData()
        server = ApiServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun stopAll() {
        services.values.forEach { runCatching { it.destroy() } }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        Schedulers.shutdown()   // ends the timers and io work the test's services and screens left behind
        GlobalContext.getOrNull()?.let { koin -> runCatching { koin.get<AppDB>().close() } }
        stopKoin()
        server.stop()
        resetProcess()
        Schedulers.start()
    }

    /**
     * The JVM runs all tests in one process, but each test starts the app anew: what the app keeps in
     * statics (AppNotificationCenter, service companions, the tracker SDKs' managers, the Rx hooks) is put
     * back as a fresh process has it.
     */
    private fun resetProcess() {
        RxJavaPlugins.reset()
        Timber.uprootAll()
        liveData().forEach { (data, initial) -> reset(data, initial) }
        AppNotificationCenter.isManualDriving = false
        AppNotificationCenter.needEldWorking = false
        App.gpsLocation = null
        App.eldLocation = null
        MainForegroundService.isRunning = false
        LocationService.isRunning = false
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        static(IntermediateService::class.java, "intermediateConditionBreak", false)
        static(SessionActivity::class.java, "logginOut", false)
        static(EldListFragment::class.java, "isConnecting", false)
        (static(EldService::class.java, "pt30Manager", null) as? TrackerManager)?.let { runCatching { it.close() } }
        static(EldService::class.java, "iOSXManager", null)
        (static(EldManager::class.java, "instance", null) as? EldManager)?.let { runCatching { it.DisconnectEld() } }
        static(Class.forName("com.sollaria.eldblelib.EldLatestRecords"), "instance", null)
    }

    /** Sets a static field, returning its old value. */
    private fun static(type: Class<*>, name: String, value: Any?): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.let { f -> f.get(null).also { f.set(null, value) } }

    /** The app's process-wide LiveData, each with the value it starts with (NOT_SET: none). */
    private fun liveData(): List<Pair<LiveData<*>, Any?>> =
        AppNotificationCenter::class.java.declaredFields.filter { LiveData::class.java.isAssignableFrom(it.type) }
            .map { f -> f.apply { isAccessible = true }.get(AppNotificationCenter) as LiveData<*> to NOT_SET }
            .plus(EldService.isEldConnected to false).distinctBy { System.identityHashCode(it.first) }

    /**
     * A value posted after the test's last idle never reaches the main looper, which is reset between
     * tests, and a LiveData with a post pending takes no new post: each one holds no value, no pending
     * post and no observer of the test that is over.
     */
    private fun reset(data: LiveData<*>, initial: Any?) {
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        @Suppress("UNCHECKED_CAST")
        (field("mObservers").get(data) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }
            .forEach { (data as LiveData<Any?>).removeObserver(it) }
        field("mPendingData").set(data, NOT_SET)
        field("mData").set(data, initial)
        field("mVersion").setInt(data, if (initial === NOT_SET) -1 else 0)
        if (data is SingleLiveEvent<*>)
            (SingleLiveEvent::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(data) as AtomicBoolean).set(false)
    }

    /** A post still pending once the looper has run (its message was dropped with the last test's looper) is undone. */
    private fun unstickLiveData() {
        if (liveData().none { (data, _) -> pending(data) !== NOT_SET }) return
        idle()
        liveData().filter { (data, _) -> pending(data) !== NOT_SET }.forEach { (data, _) ->
            LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(data, NOT_SET)
        }
    }

    private fun pending(data: LiveData<*>): Any? =
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.get(data)

    private val NOT_SET: Any = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)

    /** The grants and settings that PermissionActivity asks the user for. */
    fun grantAll() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; the app's network and database work runs on other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 30000, done: () -> Boolean) {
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

    /** A phone with Bluetooth LE on and location (GPS and network) on, as the tracker screens need. */
    fun turnOnBluetoothAndLocation() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val location = app.getSystemService(LocationManager::class.java)
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /** Runs the main looper in 20 ms frames (so animations and delayed posts run) until [done] holds. */
    fun frames(what: String, done: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    fun HomeActivity.nav() = host().navController

    fun HomeActivity.at() = nav().currentDestination?.id

    /** The view of the screen (navigation fragment) Home shows. */
    fun HomeActivity.screen(): View = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Opens a drawer item and waits until Home shows it. */
    fun HomeActivity.drawer(item: Int) {
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        frames("destination ${resources.getResourceEntryName(item)}") { at() == item }
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Each row of a RecyclerView, scrolled into view, as [read] sees it. */
    fun <T> RecyclerView.rows(read: (View) -> T): List<T> = (0 until (adapter?.itemCount ?: 0)).map { i ->
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        read(findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /** The row whose status reads [status], scrolled into view. */
    fun RecyclerView.row(status: String): View {
        val i = rows { it.text(R.id.textViewStatus) }.indexOf(status)
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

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

    /**
     * Waits until the refresh that Home's dashboard starts has stored what the server sent (settings, log
     * days, documents, HOS clocks), as it has on a phone before the driver taps anything.
     */
    fun awaitRefresh() = waitFor("the refresh") { GlobalContext.get().get<DashboardRepository>().getLastRefreshTime() > 0 }

    /** Logs in, goes on from Splash to the ELD screen, skips the tracker there, and lands on Home. */
    fun openHome(userName: String = "driver1", password: String = "pass123"): HomeActivity {
        grantAll()
        val eld = follow(logIn(userName, password), EldActivity::class.java)
        eld.view<View>(R.id.ll_disconnect).click()
        return follow(eld, HomeActivity::class.java)
    }
}
