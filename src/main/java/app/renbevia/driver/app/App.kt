/*
 * Application entry point that runs process-wide setup once per process: logging, Firebase,
 * dependency injection, the PT SDK, a background city load, foreground tracking and notification
 * channels. onCreate stores the instance in the static field first, so code reached during the
 * later setup steps can already read it. onTerminate stops the feature services and then the main
 * foreground service. The companion also holds the latest GPS and ELD locations as mutable state
 * that any caller can read or write.
 */
package app.renbevia.driver.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.renbevia.driver.base.DefaultLogger
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.ext.loadCities
import app.renbevia.driver.feat.alert.AlertNotification
import app.renbevia.driver.feat.alert.OverTimeNotification
import app.renbevia.driver.feat.awake.AwakeNotification
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.BluetoothNotification
import app.renbevia.driver.feat.eld.ui.EldNotification
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.refresh.ui.RefreshNotification
import app.renbevia.driver.feat.suggested.notification.SuggestedNotification
import app.renbevia.driver.feat.violation.ViolationNotification
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.pt.sdk.Sdk
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import kotlin.jvm.JvmStatic

class App : Application() {
  private var disposable: Disposable? = null

  override fun onCreate() {
    super.onCreate()
    // This is assigned before any other setup step, and instance stays null until onCreate runs.
    instance = this
    Timber.plant(Timber.DebugTree())
    Firebase.initialize(context = this)
    AppDI.start(context = this)
    // The logger is set before initialize, so any log output the SDK produces during its own setup
    // already goes through DefaultLogger.
    Sdk.getInstance().setLogger(DefaultLogger())
    Sdk.getInstance().initialize(this)
    Sdk.getInstance().setApiKey("YOUR_PT_SDK_API_KEY")
    // subscribeOn moves loadCities onto the io scheduler, so startup on the main thread isn't
    // blocked. The result is discarded and any error is logged.
    disposable =
        Single.fromCallable { loadCities() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it, "Failed to load cities") })
    // The observer is registered with the process lifecycle, so foreground state follows the whole
    // app rather than a single activity.
    ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    // This runs on every launch, which is allowed because Android treats creating an existing
    // channel id as an update.
    createChannels()
  }

  override fun onTerminate() {
    super.onTerminate()
    IntermediateService.stop(context = this)
    EldService.stop(context = this)
    DutyService.stop(context = this)
    DocService.stop(context = this)
    LocationService.stop(context = this)
    OfflineService.stop(context = this)
    DataDiagnosticService.stop(context = this)
    MainForegroundService.stop(context = this)
  }

  private fun createChannels() {
    AwakeNotification.createChannels(context = this)
    RefreshNotification.createChannel(context = this)
    ViolationNotification.createChannel(context = this)
    BluetoothNotification.createChannel(context = this)
    EldNotification.createChannel(context = this)
    AlertNotification.createChannel(context = this)
    OverTimeNotification.createChannel(context = this)
    SuggestedNotification.createChannels(context = this)
  }

  companion object {
    @JvmStatic var instance: App? = null

    /**
     * Each field holds the last known position from the phone's GPS or from the ELD. Both are null
     * until some caller sets them, and they are plain fields with no synchronisation.
     */
    var gpsLocation: LocationModel? = null
    var eldLocation: LocationModel? = null
  }
}
