/*
 * Sets up Koin for the whole app. appModule supplies the shared storage and network objects, and
 * the feature modules listed after it build their definitions on those. start has to run before
 * anything is injected. It tears down any running container first, so a second call gives a fresh
 * graph whose singletons are created anew on first use rather than carried over.
 */
package app.renbevia.driver.app

import android.content.Context
import androidx.room.Room
import app.renbevia.driver.feat.dashboard.DashboardModule
import app.renbevia.driver.feat.date.DateModule
import app.renbevia.driver.feat.device.DeviceModule
import app.renbevia.driver.feat.doc.DocModule
import app.renbevia.driver.feat.dot.DotModule
import app.renbevia.driver.feat.driver.DriverModule
import app.renbevia.driver.feat.dvir.DvirModule
import app.renbevia.driver.feat.eld.EldModule
import app.renbevia.driver.feat.event.EventModule
import app.renbevia.driver.feat.feedback.FeedbackModule
import app.renbevia.driver.feat.location.LocationModule
import app.renbevia.driver.feat.note.NoteModule
import app.renbevia.driver.feat.offline.OfflineModule
import app.renbevia.driver.feat.refresh.RefreshModule
import app.renbevia.driver.feat.splash.SplashModule
import app.renbevia.driver.feat.stored.StoredModule
import app.renbevia.driver.feat.suggested.SuggestedModule
import app.renbevia.driver.feat.user.UserModule
import app.renbevia.driver.feat.vehicle.VehicleModule
import app.renbevia.driver.feat.violation.ViolationModule
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

object AppDI {

    /**
     * Database, preferences and network, which the feature modules take from here. The database
     * allows main-thread queries because some callers (logout's clean) run on the main thread.
     */
    private val appModule = module {
        // One database instance per Koin start, stored in the file app.db.
        single {
            Room.databaseBuilder(androidContext(), AppDB::class.java, "app.db")
                .allowMainThreadQueries()
                .build()
        }
        // androidApplication resolves only if the context passed to start is an Application, since
        // Koin registers that type just for such a context.
        single { AppPreference(androidApplication()) }
        // A single AppNetwork means every feature's API shares one Retrofit and one OkHttp client.
        single { AppNetwork() }
    }

    /**
     * A Koin already started in this process is stopped first and replaced. EventStatusChangeViewModel
     * is defined by both DateModule and EventModule; the later module (EventModule) wins.
     */
    fun start(context: Context) {
        stopKoin()
        startKoin {
            // Lets a module later in the list replace a definition of the same type instead of
            // failing the start.
            allowOverride(true)
            // Makes this context the one androidContext() returns inside every module's
            // definitions.
            androidContext(context)
            modules(
                appModule,
                DashboardModule.module,
                DateModule.module,
                DeviceModule.module,
                DocModule.module,
                DotModule.module,
                DriverModule.module,
                DvirModule.module,
                EldModule.module,
                EventModule.module,
                FeedbackModule.module,
                LocationModule.module,
                NoteModule.module,
                OfflineModule.module,
                RefreshModule.module,
                SplashModule.module,
                StoredModule.module,
                SuggestedModule.module,
                UserModule.module,
                VehicleModule.module,
                ViolationModule.module
            )
        }
    }
}
