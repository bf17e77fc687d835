/*
 * Runs as a started Android service that, every 15 seconds, reads the latest drive event and, when
 * the time since that event is within 19 seconds of completing another full hour, records an
 * intermediate event stamped at that hour boundary. Each tick also asks EldService to reconnect
 * when AppNotificationCenter needs the ELD working and it is not connected. A new event takes the
 * next sequence id, is saved locally and is then handed to the offline repository's changeDuty
 * call. The companion's start and stop send the actions that onStartCommand handles, and onDestroy
 * disposes every subscription.
 */
package app.renbevia.driver.feat.event.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class IntermediateService : Service() {

    private val offlineRepository: OfflineRepository by inject()
    private val eventRepository: EventRepository by inject()
    private val userRepository: UserRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()

    private var disposable: Disposable? = null
    private var eventDisposal: Disposable? = null
    /**
     * Created in onCreate and disposed only in onDestroy, so uploads already started keep running
     * after ACTION_STOP's stopChecking.
     */
    private var uploadDisposable: CompositeDisposable? = null

    override fun onCreate() {
        super.onCreate()
        uploadDisposable = CompositeDisposable()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when(intent?.action) {
            ACTION_START -> startChecking()
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
        }
        // A system restart redelivers a null intent, which matches neither action, so polling
        // waits for another ACTION_START.
        return START_STICKY
    }

    private fun startChecking() {
        disposable?.dispose()
        // The interval fires at once, then every 15 seconds; a failing check becomes an empty
        // stream so the timer keeps running, and disposing first stops a repeated ACTION_START
        // from stacking timers.
        disposable = Observable.interval(0, 15, TimeUnit.SECONDS)
            .flatMap { Observable.fromCallable { check() }.onErrorResumeNext { Observable.empty() } }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    private fun stopChecking() {
        disposable?.dispose()
        eventDisposal?.dispose()
    }

    private fun check() {
        eventDisposal?.dispose()
        // Disposing the previous lookup keeps at most one query alive; events with other codes and
        // lookup errors are ignored.
        eventDisposal = eventRepository.getLatestDriveEvent()
            .subscribeOn(Schedulers.io())
            .subscribe({ it: EventModel ->
                when(it.eventCode) {
                    "DR_IND_PC", "DS_D",
                    "INTER_REDUCED_PRECISION",
                    "INTER_NORMAL_PRECISION" -> {
                        calculateTime(it.eventCode, it.eventTime)
                    }
                }
            }, {})

        if (AppNotificationCenter.needEldWorking && !EldService.isConnected()) {
            EldService.reconnect(this)
        }
    }

    private fun calculateTime(eventCode: String?, eventTime: Long) {
        // Example: an event 10785 seconds ago gives remainTime 3585, which is at least 3581, and
        // breakHours 2, so the new event is stamped eventTime plus 3 hours.
        val seconds = (getLongTimeInUTC() - eventTime.formatToUTCLong())/1000
        val remainTime = seconds%3600
        val breakHours = (seconds/3600).toInt()
        // Creates one intermediate event as each full hour since the event is about to elapse
        if (remainTime >= 60*60-19) {
            // Two 15-second ticks can both land in the 19-second window; the flag lets only the
            // first create an event, and the else branch clears it once remainTime leaves the
            // window.
            if (intermediateConditionBreak.not()) {
                intermediateConditionBreak = true
                val calendar = Calendar.getInstance()
                // The hours are added to the raw eventTime, not the UTC-converted value used for
                // the elapsed time.
                calendar.timeInMillis = eventTime
                calendar.add(Calendar.HOUR, breakHours + 1)
                val resultTime = calendar.timeInMillis
                // DR_IND_PC and INTER_REDUCED_PRECISION map to reduced precision. Every other
                // code maps to normal precision.
                val reasonPair = if (eventCode == "DR_IND_PC" || eventCode == "INTER_REDUCED_PRECISION")
                    "INTER_REDUCED_PRECISION"
                else "INTER_NORMAL_PRECISION"
                createEvent(reasonPair, resultTime)
            }
        } else {
            intermediateConditionBreak = false
        }
    }

    private fun createEvent(code: String, time: Long) {
        // The stored diagnostic type sets both flags and the indicator passed below: "1" for
        // diagnostic, "P" for malfunction, otherwise null.
        val diagnosticType = userRepository.dataDiagnosticModel.diagnosticType
        val isDiagnostic = diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode
        val isMalfunction = diagnosticType == DiagnosticType.MALFUNCTION.statusCode
        val eventActionModel = eventRepository.getAddEventNetworkModel(
            currentDate(userRepository.getTimeZone()),
            code, vehicleRepository.vehicle,
            isDiagnostic,
            isMalfunction,
            when { isDiagnostic -> "1"
                isMalfunction -> "P"
                else -> null
            },
            null,
            userRepository.doc.trailers,
            userRepository.doc.shippingDocuments,
            time, true, false, getLocation(),
            AppNotificationCenter.eld.value as EldModel?,
            userRepository.getSeqId() + 1
        )
        eventRepository.saveToLocal(eventActionModel)
        // Stores the saved model's sequence id, or -1 when it has none, so the next event builds
        // on it.
        userRepository.setSeqId(eventActionModel.seqId ?: -1)

        uploadDisposable?.add(offlineRepository.changeDuty(userRepository.getUser(), eventActionModel)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        )
    }

    override fun onDestroy() {
        stopChecking()
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Returning null means clients can only start the service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_START = "eld.drive.hos.intermediate.start"
        const val ACTION_STOP = "eld.drive.hos.intermediate.stop"
        /**
         * Held in the companion, so the flag outlives a single service instance within the
         * process.
         */
        private var intermediateConditionBreak = false
        fun start(context: Context) {
            Intent(context, IntermediateService::class.java).also {
                it.action = ACTION_START
                context.startService(it)
            }
        }
        fun stop(context: Context) {
            Intent(context, IntermediateService::class.java).also {
                it.action = ACTION_STOP
                context.startService(it)
            }
        }
    }
}
