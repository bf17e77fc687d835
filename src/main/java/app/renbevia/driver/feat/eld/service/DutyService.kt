package app.renbevia.driver.feat.eld.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Observer
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Turns the tracker's motion (AppNotificationCenter.isDriving, posted by EldService) into the
 * driver's duty: moving starts driving (DS_D) and opens the in-motion screen; standing still
 * marks the vehicle stationary, and after STATIONARY_MINUTES without motion driving ends (DS_ON)
 * and the in-motion screen closes. A driving status the driver chose by hand is left alone.
 */
class DutyService : Service() {

    companion object {
        const val ACTION_START = "eld.drive.hos.duty.start"
        const val ACTION_STOP = "eld.drive.hos.duty.stop"

        /**
         * The code gives no figure: this is the ELD rule's five stationary minutes plus the one
         * minute the driver has to answer. Meanwhile the in-motion screen shows the stationary
         * state, where the driver can change the status by hand.
         */
        private const val STATIONARY_MINUTES = 6L

        fun start(context: Context) {
            val intent = Intent(context, DutyService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, DutyService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }
    }

    private val offlineRepository by inject<OfflineRepository>()
    private val eventRepository by inject<EventRepository>()
    private val userRepository by inject<UserRepository>()
    private val vehicleRepository by inject<VehicleRepository>()

    private var stationaryDisposable: Disposable? = null
    private var uploadDisposable: CompositeDisposable? = null

    private val drivingObserver = Observer<Boolean> { onDriving(it == true) }

    override fun onCreate() {
        super.onCreate()
        uploadDisposable = CompositeDisposable()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A start (also after a duty change by the driver) re-reads the current motion, as
            // observeForever delivers the present value at once.
            ACTION_START -> {
                AppNotificationCenter.isDriving.removeObserver(drivingObserver)
                AppNotificationCenter.isDriving.observeForever(drivingObserver)
            }
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopChecking()
        uploadDisposable?.dispose()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun stopChecking() {
        AppNotificationCenter.isDriving.removeObserver(drivingObserver)
        stationaryDisposable?.dispose()
    }

    private fun onDriving(isDriving: Boolean) {
        if (!userRepository.getUser().isLogged()) return
        stationaryDisposable?.dispose()
        val status = userRepository.status.name
        if (isDriving) {
            // Personal conveyance and yard moves are driven without a driving status.
            if (status != "D" && status != "PC" && status != "YM") changeDuty("DS_D", "D")
            AppNotificationCenter.isStationary(false)
            AppNotificationCenter.inMotion(true)
        } else if (status == "D" && !AppNotificationCenter.isManualDriving) {
            AppNotificationCenter.isStationary(true)
            stationaryDisposable = Single.timer(STATIONARY_MINUTES, TimeUnit.MINUTES)
                .subscribe({
                    changeDuty("DS_ON", "ON")
                    AppNotificationCenter.inMotion(false)
                }, { Timber.e(it) })
        } else {
            AppNotificationCenter.isStationary(true)
            AppNotificationCenter.inMotion(false)
        }
    }

    /**
     * Publishes the new status at once, then writes the automatic event like the other services
     * do: saved locally with the next sequence id, then uploaded.
     */
    private fun changeDuty(code: String, statusName: String) {
        val time = getLongTimeInUTC()
        val status = Status(statusName, time)
        userRepository.status = status
        AppNotificationCenter.setUserStatus(status)
        uploadDisposable?.add(Single.fromCallable {
            val diagnosticType = userRepository.dataDiagnosticModel.diagnosticType
            val isDiagnostic = diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode
            val isMalfunction = diagnosticType == DiagnosticType.MALFUNCTION.statusCode
            val event = eventRepository.getAddEventNetworkModel(
                currentDate(userRepository.getTimeZone()),
                code, vehicleRepository.getVehicle(),
                isDiagnostic,
                isMalfunction,
                if (isDiagnostic) "1" else if (isMalfunction) "P" else null,
                null,
                userRepository.doc.trailers,
                userRepository.doc.shippingDocuments,
                time, true, false, getLocation(),
                AppNotificationCenter.eld.value,
                userRepository.getSeqId() + 1
            )
            eventRepository.saveToLocal(event)
            userRepository.setSeqId(event.seqId ?: -1)
            event
        }.flatMap { offlineRepository.changeDuty(userRepository.getUser(), it) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) }))
    }
}
