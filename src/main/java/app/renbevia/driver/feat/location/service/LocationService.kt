/*
 * Runs a started, unbound Android service that keeps a location subscription alive and, on a
 * one-minute timer, reports an event record to the server. Callers use the companion's start,
 * reconnect and stop helpers, and each one sends an intent that onStartCommand dispatches on its
 * action. The location stream writes every fix with a nonzero latitude into App.gpsLocation. A
 * separate interval timer builds event data from the user, drive time, time zone, vehicle, a
 * location value and ELD state, then uploads it or saves it locally. Three disposable fields hold
 * the stream, the timer and the uploads, and stop releases them together.
 */
package app.renbevia.driver.feat.location.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.createEventData
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.location
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Repositories are resolved lazily through Koin, so each is first looked up when start or
 * sendToServer touches it.
 */
class LocationService : Service() {
    private val userRepository: UserRepository by inject()

    private val dashboardRepository: DashboardRepository by inject()

    private val vehicleRepository: VehicleRepository by inject()

    private val locationRepository: LocationRepository by inject()

    private var locationClient: LocationClient? = null
    private var sendDisposable: Disposable? = null
    private var disposable: Disposable? = null
    private var sentTime: Long = 0
    /**
     * Collects every upload subscription so stop can cancel all of them in one call.
     */
    private val updateDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val ACTION_START = "eld.drive.hos.location.start"
        private const val ACTION_STOP = "eld.drive.hos.location.stop"

        private const val ACTION_RECONNECT = "eld.drive.hos.location.reconnect"
        fun start(context: Context) {
            val intent = Intent(context, LocationService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }

        fun reconnect(context: Context) {
            val intent = Intent(context, LocationService::class.java)
            intent.action = ACTION_RECONNECT
            context.startService(intent)
        }



        fun stop(context: Context) {
            val intent = Intent(context, LocationService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

        // Lives in the companion object, so it is shared across service instances; start sets it
        // true and stop sets it false.
        var isRunning = false
    }

    /**
     * Returning null means the service cannot be bound and is driven only through start intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        Timber.i("onCreate")
        val context = applicationContext
        val client = LocationServices.getFusedLocationProviderClient(applicationContext)
        // The fused provider client is wrapped once here, and both start and reConnect reuse it.
        locationClient = DefaultLocationClient(context, client)
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
    }


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // An intent with an unknown action, or a null intent, matches no branch and does nothing.
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_STOP -> stop()
            ACTION_RECONNECT -> reConnect()
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restarted
        // service receives a null intent, so tracking and sending do not resume until start is
        // called again.
        return START_STICKY
    }
    @SuppressLint("CheckResult")

    private fun reConnect(){
        // Disposing first keeps a single location subscription alive. reConnect restarts only the
        // stream and leaves the send timer and isRunning untouched.
        disposable?.dispose()
        disposable = locationClient?.getLocationUpdates(10000)
            ?.subscribeOn(Schedulers.io())
            ?.doOnError { e ->
                e.message
            }
            ?.subscribe(
                { location ->
                    Timber.e("location:$location")
                    // A latitude of exactly 0.0 is treated as no fix, so App.gpsLocation keeps its
                    // previous value.
                    if (location.latitude != 0.0)
                        App.gpsLocation =
                            LocationModel(
                                location.latitude,
                                location.longitude
                            )
                },
                { e ->
                    Timber.e(e)
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun start() {
        isRunning = true
        Timber.tag("MainService").e("Location Service Start")

        // Calling start again replaces both the stream and the timer instead of stacking
        // duplicates.
        disposable?.dispose()
        disposable = locationClient?.getLocationUpdates(10000)
            ?.subscribeOn(Schedulers.io())
            ?.doOnError { e ->
                e.message
            }
            ?.subscribe(
                { location ->
                    Timber.e("location:$location")
                    if (location.latitude != 0.0)
                        App.gpsLocation =
                            LocationModel(
                                location.latitude,
                                location.longitude
                            )
                },
                { e ->

                }
            )
        sendDisposable?.dispose()
        // Every minute, send the current location while a driver is logged in with a vehicle
        sendDisposable = Observable.interval(0, 60, TimeUnit.SECONDS)
            .doOnNext {
                try {
                    // A tick sends only when the user is logged in and the vehicle id is not
                    // empty. Exceptions are caught and logged, so one failing tick does not end
                    // the timer.
                    if (userRepository.getUser().isLogged() && vehicleRepository.getVehicle()._id != "")
                        sendToServer()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            .onErrorResumeWith { }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { error ->
                    Timber.i(error)
                })
    }


    @SuppressLint("CheckResult")
    private fun sendToServer() {
        sentTime = System.currentTimeMillis()
        val currentLocation = location
        val data = createEventData(
            "",
            userRepository.getUser(),
            dashboardRepository.getDriveTime(),
            true,
            userRepository.getTimeZone(),
            vehicleRepository.getVehicle(),
            currentLocation,
            AppNotificationCenter.eld.value
        )
        // Each tick takes exactly one path. With connectivity, the record is uploaded as a
        // one-element list; without it, a copy is stored through saveToLocal.
        if (isInternetAvailable(this)) {
            val mList = mutableListOf(
                data
            )
            updateDisposable.add(
                locationRepository.updateLocation(
                    userRepository.getUser(),
                    mList.map { it.toNetwork() }
                )
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A 401 response forces a logout through AppNotificationCenter, and other
                        // response codes are ignored.
                        if (it.code() == 401) {
                            AppNotificationCenter.logOut()
                        }
                    }, { error ->
                        Timber.i(error)
                    })
            )

        } else {
            locationRepository.saveToLocal(data.copy())
        }

    }


    /**
     * Runs from both the stop action and onDestroy. It clears isRunning, then releases the timer,
     * the uploads and the location stream before calling stopSelf.
     */
    private fun stop() {
        isRunning = false
        sendDisposable?.dispose()
        updateDisposable.dispose()
        disposable?.dispose()
        stopSelf()
        Timber.tag("MainService").e("Location Service stop")
    }

}
