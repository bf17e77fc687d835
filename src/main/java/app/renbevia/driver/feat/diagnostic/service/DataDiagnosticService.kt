/*
 * Runs a started Android service that polls every three seconds whether the ELD device is
 * connected, and turns long disconnections into diagnostic and malfunction events. The current
 * state lives in userRepository.dataDiagnosticModel, a time plus a numeric type, which every path
 * reads and overwrites. On first start that state is seeded from the last such event in
 * eventRepository before polling begins. Each tick, check() compares elapsed time against 30
 * minutes and 23.5 hours, updates the model and the notification flag in AppNotificationCenter,
 * and records events through createDiagnosticEvent, which saves them locally and sends them via
 * offlineRepository.
 */
package app.renbevia.driver.feat.diagnostic.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.location
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.longTimeInUTCAfter1Sec
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticModel
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

class DataDiagnosticService : Service() {

    private val userRepository: UserRepository by inject()
    private val eventRepository: EventRepository by inject()
    private val offlineRepository: OfflineRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()

    /**
     * Holds the one-off lookup of the last recorded diagnostic or malfunction event; it is
     * disposed before each new lookup and on stop.
     */
    private var disposable: Disposable? = null
    /**
     * Holds only the most recent upload from createDiagnosticEvent, so that is the one
     * stopChecking can cancel.
     */
    private var eventDisposable: Disposable? = null
    /**
     * Holds the three-second polling timer; each startChecking call replaces it rather than adding
     * a second timer.
     */
    private var checkDisposable: Disposable? = null

    /**
     * Returns null, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A START_STICKY restart delivers a null intent, which matches neither action, so polling
        // resumes only after another ACTION_START.
        when (intent?.action) {
            ACTION_START -> {
                Timber.tag("Dats Diagnostic").e("Data Diagnostic service running")
                val diagnosticModel = userRepository.dataDiagnosticModel
                // Only a model with both time and type at -1 is rebuilt from the last stored
                // event; any other model is resumed as it stands.
                if (diagnosticModel.diagnosticTime.toInt() == -1 && diagnosticModel.diagnosticType == -1) {
                    checkLastDataDiagnosticMalfunctionEvent()
                } else {
                    startChecking()
                }
                // Reads the model as it stands at this moment; if the lookup above is still
                // running, its handler raises the flag itself later for ELD_MALF or ELD_DIAG.
                if (userRepository.dataDiagnosticModel.diagnosticType == 0 || userRepository.dataDiagnosticModel.diagnosticType == 1) {
                    AppNotificationCenter.setDataDiagnosticEvent(true)
                } else {
                    AppNotificationCenter.setDataDiagnosticEvent(false)
                }
            }
            ACTION_STOP -> {
                Timber.tag("Dats Diagnostic").e("Data Diagnostic service stop")
                stopChecking()
                stop()
            }
        }
        return START_STICKY
    }

    private fun checkLastDataDiagnosticMalfunctionEvent() {
        // Disposing the previous lookup keeps repeated starts from running two subscriptions that
        // both write the model.
        disposable?.dispose()
        disposable = eventRepository.getLastDataDiagnosticMalfunctionEvent()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only a non-null event code seeds the model and starts polling; a null code
                // leaves both untouched.
                if (it.eventCode != null) {
                    // ELD_MALF and ELD_DIAG keep the event's own time and raise the notification
                    // flag; both cleared codes and any other code reset the model to CLEAR with
                    // time 0.
                    when (it.eventCode) {
                        "ELD_MALF" -> {
                            userRepository.dataDiagnosticModel =
                                DiagnosticModel(
                                    it.eventTime,
                                    DiagnosticType.MALFUNCTION.statusCode
                                )
                            AppNotificationCenter.setDataDiagnosticEvent(true)
                        }
                        "ELD_MALF_CLEARED" -> {
                            userRepository.dataDiagnosticModel =
                                DiagnosticModel(
                                    0L,
                                    DiagnosticType.CLEAR.statusCode
                                )
                        }
                        "ELD_DIAG" -> {
                            userRepository.dataDiagnosticModel =
                                DiagnosticModel(
                                    it.eventTime,
                                    DiagnosticType.DIAGNOSTIC.statusCode
                                )
                            AppNotificationCenter.setDataDiagnosticEvent(true)
                        }
                        "ELD_DIAG_CLEARED" -> {
                            userRepository.dataDiagnosticModel =
                                DiagnosticModel(
                                    0L,
                                    DiagnosticType.CLEAR.statusCode
                                )
                        }
                        else -> {
                            userRepository.dataDiagnosticModel =
                                DiagnosticModel(
                                    0L,
                                    DiagnosticType.CLEAR.statusCode
                                )
                        }
                    }
                    startChecking()
                }
            }, {
                // On a failed lookup the model starts as CLEAR stamped with the current time, so
                // elapsed time in check() counts from this moment.
                userRepository.dataDiagnosticModel =
                    DiagnosticModel(
                        System.currentTimeMillis(),
                        DiagnosticType.CLEAR.statusCode
                    )
                startChecking()
            })
    }

    private fun startChecking() {
        checkDisposable?.dispose()
        // Ticks immediately, then every 3 seconds; the lock on the service keeps two check() runs
        // from overlapping while they read and rewrite the shared model.
        checkDisposable = Observable.interval(0, 3, TimeUnit.SECONDS).flatMap {
            Observable.fromCallable {
                synchronized(this) {
                    check()
                }
            }
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    private fun check() {
        // Without a logged-in user id, nothing is evaluated or recorded.
        if (TextUtils.isEmpty(userRepository.getUser()._id)) {
            return
        }
        val diagnosticModel = userRepository.dataDiagnosticModel
        // Type 2 with time 0 and no connection stamps the start of the disconnection without
        // emitting an event, so later ticks measure elapsed time from here.
        if (!EldService.isConnected() && diagnosticModel.diagnosticTime.toInt() == 0 && diagnosticModel.diagnosticType == 2) {
            userRepository.dataDiagnosticModel =
                DiagnosticModel(System.currentTimeMillis(), DiagnosticType.CLEAR.statusCode)
            return
        }
        // For example, a time of 10:00:00 read at 10:30:03 gives 1,803,000 ms, which passes the
        // 30-minute (1,800,000 ms) test below.
        val timeDiagnostic = Duration.ofMillis(System.currentTimeMillis() - diagnosticModel.diagnosticTime)
        // Disconnected for more than 23.5 hours: escalate to a malfunction
        if (!EldService.isConnected() && timeDiagnostic.toMillis() > 23.5 * 60 * 60 * 1000 && diagnosticModel.diagnosticType != 1 && diagnosticModel.diagnosticType != 2) {
            // 23.5 hours is 84,600,000 ms. Types 1 and 2 are excluded, and because raising a
            // diagnostic resets the time to now, these hours count from that diagnostic rather
            // than from the disconnection.
            AppNotificationCenter.setDataDiagnosticEvent(true)
            userRepository.dataDiagnosticModel =
                DiagnosticModel(System.currentTimeMillis(), DiagnosticType.MALFUNCTION.statusCode)
            // Two events are written in order, the clear with longTimeInUTC and then ELD_MALF with
            // longTimeInUTCAfter1Sec; the second call reads the sequence id stored by the first.
            createDiagnosticEvent("ELD_DIAG_CLEARED", location, longTimeInUTC, false, false, "1")
            createDiagnosticEvent("ELD_MALF", location, longTimeInUTCAfter1Sec, false, true, "P")
        // Disconnected for more than 30 minutes: raise a diagnostic
        } else if (!EldService.isConnected() && timeDiagnostic.toMillis() > 60 * 1000 * 30 && diagnosticModel.diagnosticType != 0 && diagnosticModel.diagnosticType != 1) {
            // Types 0 and 1 are excluded, so this branch does not fire again once it has stored
            // DIAGNOSTIC; the new timestamp starts the count toward the 23.5-hour branch.
            AppNotificationCenter.setDataDiagnosticEvent(true)
            userRepository.dataDiagnosticModel =
                DiagnosticModel(System.currentTimeMillis(), DiagnosticType.DIAGNOSTIC.statusCode)
            createDiagnosticEvent("ELD_DIAG", location, longTimeInUTC, true, false, "1")
        } else if (diagnosticModel.diagnosticType == 2) {
            // With the device connected, the time is zeroed so the first branch stamps the next
            // disconnection afresh; while the device stays disconnected for under 30 minutes,
            // nothing changes.
            if (EldService.isConnected() && diagnosticModel.diagnosticTime != 0L) {
                userRepository.dataDiagnosticModel =
                    DiagnosticModel(0L, DiagnosticType.CLEAR.statusCode)
            }
            return
        } else if (EldService.isConnected() && diagnosticModel.diagnosticType == 0) {
            // On reconnection with type 0, the model and flag are cleared and ELD_DIAG_CLEARED is
            // recorded once; the next tick then sees the cleared model.
            AppNotificationCenter.setDataDiagnosticEvent(false)
            userRepository.dataDiagnosticModel =
                DiagnosticModel(
                    0L,
                    DiagnosticType.CLEAR.statusCode
                )
            createDiagnosticEvent("ELD_DIAG_CLEARED", location, longTimeInUTC, false, false, "1")
        } else if (EldService.isConnected() && diagnosticModel.diagnosticType == 1) {
            // The same happens for type 1, which records ELD_MALF_CLEARED with code P.
            AppNotificationCenter.setDataDiagnosticEvent(false)
            userRepository.dataDiagnosticModel =
                DiagnosticModel(
                    0L,
                    DiagnosticType.CLEAR.statusCode
                )
            createDiagnosticEvent("ELD_MALF_CLEARED", location, longTimeInUTC, false, false, "P")
        }
    }

    private fun createDiagnosticEvent(
        code: String,
        location: LocationModel?,
        eventTime: Long,
        diagnosticIndicatorStatus: Boolean,
        malfunctionInsdicatorStatus: Boolean,
        malfunctionAndDiagnosticCode: String
    ) {
        // The event takes the stored sequence id plus one (41 becomes 42), the current date in the
        // user's time zone, the vehicle, trailers, shipping documents and the current ELD value
        // from AppNotificationCenter.
        val event = eventRepository.getAddEventNetworkModel(
            currentDate(userRepository.getTimeZone()),
            code,
            vehicleRepository.vehicle,
            diagnosticIndicatorStatus,
            malfunctionInsdicatorStatus,
            malfunctionAndDiagnosticCode,
            null,
            userRepository.doc.trailers,
            userRepository.doc.shippingDocuments,
            eventTime,
            true,
            false,
            location,
            AppNotificationCenter.eld.value as EldModel?,
            userRepository.getSeqId() + 1
        )
        // The event is saved locally before upload. Its seqId is then stored back, or -1 when it
        // is null, so the next event numbers from it.
        eventRepository.saveToLocal(event)
        userRepository.setSeqId(event.seqId ?: -1)

        // Upload errors are ignored here, and the locally saved copy remains.
        eventDisposable = offlineRepository.changeDuty(userRepository.getUser(), event)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription so no tick or upload keeps running after destruction.
        stopChecking()
        stop()
    }

    private fun stopChecking() {
        disposable?.dispose()
        eventDisposable?.dispose()
        checkDisposable?.dispose()
    }

    private fun stop() {
        stopSelf()
    }

    companion object {

        private const val ACTION_START = "eld.drive.hos.diagnostic.start"
        private const val ACTION_STOP = "eld.drive.hos.diagnostic.stop"

        fun start(context: Context) {
            val intent = Intent(context, DataDiagnosticService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }

        /**
         * Stopping also goes through startService, so onStartCommand receives ACTION_STOP; this
         * creates the service first if it is not already running.
         */
        fun stop(context: Context) {
            val intent = Intent(context, DataDiagnosticService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }
    }
}
