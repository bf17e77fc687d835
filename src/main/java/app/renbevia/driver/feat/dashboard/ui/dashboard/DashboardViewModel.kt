/*
 * Drives the driver dashboard: it loads the certification flag, violation flag, document and
 * latest event into LiveData, and runs repeating RxJava timers that track hours-of-service.
 * update() ticks every 20 seconds. Each tick refreshes the event, then hosCalculation advances the
 * break, drive, shift and cycle timers stored in DashboardRepository by the seconds since the last
 * sync, according to the driver's duty status. checkViolation then records any newly exceeded
 * limit, and the result goes to AppNotificationCenter. resetHOSTimer runs a parallel per-status
 * update on the stored HOS entities, stamping each with the current time. Sub-second remainders
 * are carried between conversions in the millis field, which update() clears on start.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.isNetworkAvailable
import app.renbevia.driver.feat.dashboard.hos.BreakEntity
import app.renbevia.driver.feat.dashboard.hos.CycleEntity
import app.renbevia.driver.feat.dashboard.hos.DriveEntity
import app.renbevia.driver.feat.dashboard.hos.ResetHOSTimeModel
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.violation.ViolationNotification
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * refreshViewModel is used only for its timeZone and its update() call when the calendar day
 * changes; every other date and time lookup goes through userRepository.getTimeZone().
 */
class DashboardViewModel(
    private val userRepository: UserRepository,
    private val repository: DashboardRepository,
    private val violationRepository: ViolationRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository,
    private val refreshViewModel: RefreshViewModel
) : BaseViewModel() {

    private var disposable: Disposable? = null
    /**
     * docDisposable and the fields after it each hold the subscription of one method below. That
     * method disposes the old value before assigning a new one, so calling it again replaces the
     * stream instead of running two side by side, and onCleared disposes all of them.
     */
    private var docDisposable: Disposable? = null
    private var currentDayDisposable: Disposable? = null
    private var violationDisposable: Disposable? = null
    private var certifyDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    private var calculateDisposable: Disposable? = null
    private var resetHOSDisposable: Disposable? = null
    private var resetTimerDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    /**
     * Set only from repository.violation in violation(), through postValue because the
     * subscription runs off the main thread.
     */
    private val _violation = MutableLiveData<Boolean>()
    val violation: LiveData<Boolean> = _violation
    /**
     * Seeded in init from userRepository.form, then replaced whenever certification() finishes.
     */
    private val _certify = MutableLiveData<Boolean>()
    val certify: LiveData<Boolean> = _certify
    /**
     * Seeded in init from userRepository.doc and replaced by doc(); it may hold null.
     */
    private val _doc = MutableLiveData<DocModel?>()
    val doc: LiveData<DocModel?> = _doc
    /**
     * Has no initial value; filled by event(), which refresh() and every update() tick both call.
     */
    private val _event = MutableLiveData<EventModel?>()
    val event: LiveData<EventModel?> = _event

    /*Add Event Offline mode*/
    fun addEventOffline(
        eventCode: String,
        eventDateTime: Long,
        diagnosticIndicatorStatus: Boolean?,
        malfunctionInsdicatorStatus: Boolean?,
        malfunctionAndDiagnosticCode: String?,
    ): EventModel {
        // Builds the event for the current date in the user's time zone, using the current
        // vehicle, location and ELD value, with a sequence id one above the stored one (a stored
        // 41 gives 42). The three nulls and the two booleans are passed through as they stand.
        val model = eventRepository.getAddEventNetworkModel(
            currentDate(userRepository.getTimeZone()),
            eventCode,
            vehicleRepository.getVehicle(),
            diagnosticIndicatorStatus,
            malfunctionInsdicatorStatus,
            malfunctionAndDiagnosticCode,
            null,
            null,
            null,
            eventDateTime,
            true,
            false,
            getLocation(),
            AppNotificationCenter.eld.value,
            userRepository.getSeqId() + 1
        )
        // The model is stored locally before it is returned, so the caller receives the instance
        // that was handed to saveToLocal.
        eventRepository.saveToLocal(model)
        return model
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the _certify and _doc declarations. Observers then see the stored values at once,
     * before any refresh() result arrives.
     */
    init {
        _certify.value = userRepository.form
        _doc.value = userRepository.doc
    }

    /*Vehicle ID for conflict mode*/
    fun setVinMismatch(vinMismatch: Boolean) {
        // Kept on the repository, not in this class, so getVinMismatch reads back whatever the
        // repository currently holds.
        repository.vinMismatch = vinMismatch
    }

    fun getVinMismatch(): Boolean {
        return repository.vinMismatch
    }

    /*A refresh is needed once more than a day has passed since the last one*/
    fun isNeedToRefreshApp(): Boolean {
        val now = System.currentTimeMillis()
        val lastRefresh = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            .format(Date(repository.getLastRefreshTime()))
        // 86400000 ms is 24 hours, and the test is strict. With a last refresh at 1000 ms, a now
        // of 86401001 returns true, while exactly 86401000 returns false.
        return now - 86400000L > repository.getLastRefreshTime()
    }

    /**
     * Disposes every running timer and load so no interval keeps posting to LiveData or
     * AppNotificationCenter after the screen's view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        currentDayDisposable?.dispose()
        calculateDisposable?.dispose()
        resetHOSDisposable?.dispose()
        resetTimerDisposable?.dispose()
        connectionDisposable?.dispose()
        disposable?.dispose()
        docDisposable?.dispose()
        eventDisposable?.dispose()
        violationDisposable?.dispose()
        certifyDisposable?.dispose()
    }

    /**
     * The four loads are independent and run on io, so each posts its result when it finishes, not
     * in the order of these calls.
     */
    fun refresh() {
        certification()
        violation()
        doc()
        event()
    }

    /**
     * The error callback does nothing, so a failed load leaves the previous _doc value in place.
     */
    fun doc() {
        docDisposable?.dispose()
        docDisposable = repository
            .getDoc(userRepository.getTimeZone())
            .subscribeOn(Schedulers.io())
            .subscribe({
                _doc.postValue(it)
            }, {

            })
    }

    /**
     * Also called on each update() tick. Disposing first means a slow earlier load is dropped in
     * favour of the newest one.
     */
    private fun event() {
        eventDisposable?.dispose()
        eventDisposable = repository
            .getEvent()
            .subscribeOn(Schedulers.io())
            .subscribe({
                _event.postValue(it)
            }, {

            })
    }

    /**
     * As with doc(), a failure leaves the last posted flag unchanged.
     */
    private fun violation() {
        violationDisposable?.dispose()
        violationDisposable = repository
            .violation
            .subscribeOn(Schedulers.io())
            .subscribe({
                _violation.postValue(it)
            }, {

            })
    }

    /**
     * Reads the certification state for the user's time zone and overwrites the value seeded from
     * userRepository.form.
     */
    private fun certification() {
        certifyDisposable?.dispose()
        certifyDisposable = repository
            .getCertify(userRepository.getTimeZone())
            .subscribeOn(Schedulers.io())
            .subscribe({
                _certify.postValue(it)
            }, {

            })
    }

    /**
     * The first check fires after delay seconds, then every 20 seconds. A day change is detected
     * by comparing today's date in refreshViewModel.timeZone with the stored logDate. The test
     * repeats on every tick, so it fires again on later ticks until logDate matches the new date.
     */
    fun updateCurrentDayLog(delay: Long) {
        currentDayDisposable?.dispose()
        currentDayDisposable = Observable.interval(delay, 20L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                val newDate = currentDate(refreshViewModel.timeZone)
                val old = userRepository.date.logDate
                if (newDate != old) {
                    refreshViewModel.update()
                    userRepository.dayChange = true
                }
            }, {

            })
    }

    fun update(delay: Long) {
        /*Drop the carried-over milliseconds*/
        millis = 0L
        calculateDisposable?.dispose()
        // Observable.interval emits on RxJava's computation scheduler whatever subscribeOn says,
        // so the flatMap body, hosCalculation and the repository calls it makes run there.
        calculateDisposable = Observable.interval(delay, 20L, TimeUnit.SECONDS)
            .flatMap {
                // Starts a fresh event load on each tick alongside the HOS calculation. The two
                // are not ordered against each other.
                event()
                // Any error from calculate reaches the empty error callback and ends this
                // interval, so the dashboard stops updating until update() is called again.
                calculate().toObservable()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                AppNotificationCenter.setDashboard(it)
            }, {

            })
    }

    /**
     * Polls every 5 seconds, four times as often as the HOS timers, after an initial delay given
     * in seconds.
     */
    fun checkNetworkConnectionStatus(ctx: Context, delay: Long){
        connectionDisposable?.dispose()
        connectionDisposable = Observable.interval(delay, 5L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                checkNetworkStatus(ctx)
            },{

            })
    }

    private fun checkNetworkStatus(ctx: Context){
        val connectionStatus = isNetworkAvailable(ctx)
        // Published on every tick even when the status has not changed, so listeners must tolerate
        // repeats.
        AppNotificationCenter.setConnectionStatus(connectionStatus)
    }

    /**
     * Every 20 seconds after the delay, resetHOSTimer disposes the previous read and starts a new
     * one, so at most one reset pass is subscribed at a time.
     */
    fun updateResetHOSTimer(delay: Long) {
        resetTimerDisposable?.dispose()
        resetTimerDisposable = Observable.interval(delay, 20L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                resetHOSTimer()
            }, {

            })
    }

    /**
     * Reads the four stored HOS entities. For the current duty status, it adds the whole seconds
     * since each entity's dateTime to its accumulatedTime and/or accumulatedRestartTime, or zeroes
     * the restart counter, then restamps dateTime to now. All four are then written back and
     * published. Entities whose dateTime is null are left as read.
     */
    private fun resetHOSTimer() {
        resetHOSDisposable?.dispose()
        resetHOSDisposable = getHOSTime()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                val beT = it.breakTime
                val drT = it.driveTime
                val shT = it.shiftTime
                val cyT = it.cycleTime
                val now = Calendar.getInstance().time
                // A status outside the six names below changes nothing, yet the entities are still
                // written back and published unchanged.
                when (userRepository.status.name) {
                    "ON" -> {

                        // In ON, break gains rest seconds, while cycle and shift gain on-duty
                        // seconds with their restart counters cleared. Drive is only restamped and
                        // its restart counter cleared, so its accumulatedTime does not grow.
                        if (beT.dateTime != null) {
                            // TimeUnit.toSeconds truncates. With dateTime at 12:00:00.000 and now
                            // at 12:00:20.700, diff is 20700 ms and 20 seconds are added.
                            // Restamping to now then drops the 700 ms.
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            // A null counter stays null through the safe calls. Int plus Long
                            // gives a Long, and toInt wraps it back to Int.
                            beT.accumulatedRestartTime =
                                beT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            // Restamping is what keeps the next tick from counting the same
                            // seconds again. Without it each pass would add the full time since
                            // the original stamp.
                            beT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedTime = cyT.accumulatedTime?.plus(seconds)?.toInt()
                            cyT.accumulatedRestartTime = 0
                            cyT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.accumulatedRestartTime = 0
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            drT.accumulatedRestartTime = 0
                            drT.dateTime = now
                        }

                    }
                    "PC" -> {

                        // In PC, break, drive and cycle gain only rest seconds. Shift gains the
                        // same seconds in both its counters.
                        if (beT.dateTime != null) {
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            beT.accumulatedRestartTime =
                                beT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            beT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.accumulatedRestartTime =
                                shT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            val diff = now.time - drT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            drT.accumulatedRestartTime = drT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            drT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedRestartTime = cyT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            cyT.dateTime = now
                        }

                    }
                    "YM" -> {

                        // YM applies the same updates as ON: shift and cycle accumulate with their
                        // restarts cleared, break accumulates rest, and drive is restamped with
                        // its restart cleared.
                        if (beT.dateTime != null) {
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            beT.accumulatedRestartTime =
                                beT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            beT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.accumulatedRestartTime = 0
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            drT.accumulatedRestartTime = 0
                            drT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedTime = cyT.accumulatedTime?.plus(seconds)?.toInt()
                            cyT.accumulatedRestartTime = 0
                            cyT.dateTime = now
                        }

                    }
                    "D" -> {

                        // In D, all four entities gain the elapsed seconds in accumulatedTime and
                        // have accumulatedRestartTime set to 0.
                        if (beT.dateTime != null) {
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            beT.accumulatedTime =
                                beT.accumulatedTime?.plus(seconds)?.toInt()
                            beT.accumulatedRestartTime = 0
                            beT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.accumulatedRestartTime = 0
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            val diff = now.time - drT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            drT.accumulatedTime = drT.accumulatedTime?.plus(seconds)?.toInt()
                            drT.accumulatedRestartTime = 0
                            drT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedTime = cyT.accumulatedTime?.plus(seconds)?.toInt()
                            cyT.accumulatedRestartTime = 0
                            cyT.dateTime = now
                        }

                    }
                    "OFF" -> {

                        // OFF and SB below apply the same updates as PC: rest seconds for break,
                        // cycle and drive, and both counters for shift.
                        if (beT.dateTime != null) {
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            beT.accumulatedRestartTime =
                                beT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            beT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedRestartTime =
                                cyT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            cyT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedRestartTime =
                                shT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            val diff = now.time - drT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            drT.accumulatedRestartTime =
                                drT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            drT.dateTime = now
                        }
                    }
                    "SB" -> {

                        if (beT.dateTime != null) {
                            val diff = now.time - beT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            beT.accumulatedRestartTime =
                                beT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            beT.dateTime = now
                        }

                        if (cyT.dateTime != null) {
                            val diff = now.time - cyT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            cyT.accumulatedRestartTime =
                                cyT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            cyT.dateTime = now
                        }

                        if (shT.dateTime != null) {
                            val diff = now.time - shT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            shT.accumulatedRestartTime =
                                shT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            shT.accumulatedTime =
                                shT.accumulatedTime?.plus(seconds)?.toInt()
                            shT.dateTime = now
                        }

                        if (drT.dateTime != null) {
                            val diff = now.time - drT.dateTime?.time!!
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                            drT.accumulatedRestartTime = drT.accumulatedRestartTime?.plus(seconds)?.toInt()
                            drT.dateTime = now
                        }

                    }
                }
                // Each entity is written back through a copy built from its own current fields in
                // declaration order, after whichever branch ran.
                repository.updateBreak(
                    beT.copy(
                        beT._id,
                        beT.accumulatedRestartTime,
                        beT.accumulatedTime,
                        beT.limitTime,
                        beT.restartTime,
                        beT.dateTime
                    )
                )
                repository.updateDrive(
                    drT.copy(
                        drT._id,
                        drT.accumulatedRestartTime,
                        drT.accumulatedTime,
                        drT.limitTime,
                        drT.restartTime,
                        drT.dateTime
                    )
                )
                repository.updateShift(
                    shT.copy(
                        shT._id,
                        shT.accumulatedRestartTime,
                        shT.accumulatedTime,
                        shT.limitTime,
                        shT.restartTime,
                        shT.dateTime
                    )
                )
                repository.updateCycle(
                    cyT.copy(
                        cyT._id,
                        cyT.accumulatedRestartTime,
                        cyT.accumulatedTime,
                        cyT.limitTime,
                        cyT.restartTime,
                        cyT.dateTime
                    )
                )
                // The published model carries the updated entities in break, drive, shift and
                // cycle order, matching getHOSTime.
                AppNotificationCenter
                    .setResetHOSTime(
                        ResetHOSTimeModel(
                            beT.toEntity(beT),
                            drT.toEntity(drT),
                            shT.toEntity(shT),
                            cyT.toEntity(cyT),
                        )
                    )
            }, {

            })
    }

    private fun getHOSTime(): Observable<ResetHOSTimeModel> {
        // combineLatest emits only once each of the four sources has produced a value, so a source
        // that errors or emits nothing means this pass updates nothing.
        return Observable.combineLatest(
            repository.getBreak().toObservable(),
            repository.getDrive().toObservable(),
            repository.getShift().toObservable(),
            repository.getCycle().toObservable(),
            Function4<BreakEntity, DriveEntity, ShiftEntity, CycleEntity, ResetHOSTimeModel> { t1, t2, t3, t4 ->
                ResetHOSTimeModel(
                    t1.toEntity(t1),
                    t2.toEntity(t2),
                    t3.toEntity(t3),
                    t4.toEntity(t4)
                )
            })
    }

    private fun calculate(): Single<DashboardModel> {
        /*after calculation of HOS check violations*/
        return Single.fromCallable {
            // hosCalculation runs synchronously on the subscribing thread, which is the interval's
            // computation thread when called from update().
            hosCalculation()
        }
            .flatMap { dm ->
                violationRepository
                    .getViolationByDate(currentDate(userRepository.getTimeZone()))
                    .onErrorResumeNext { Single.just(emptyList()) }
                    .doOnSuccess {
                        checkViolation(dm, it)
                    }
                    .map {
                        // The list returned by checkViolation is discarded. Its lasting effects
                        // are the notifications and saves done inside createViolation.
                        dm
                    }
            }
    }

    /**
     * Shows a notification only when App.instance is non-null, builds the violation with the
     * current UTC time and the date in the user's time zone, stores a copy with the same values
     * locally, and returns the original model.
     */
    private fun createViolation(title: String, rule: String, status: String): ViolationModel {
        App.instance?.let {
            ViolationNotification.createNotification(
                it,
                title,
                "Any more activity will result in a VIOLATION"
            )
        }
        val date = currentDate(userRepository.getTimeZone())
        val vTime = getLongTimeInUTC(userRepository.getTimeZone())
        val vln = ViolationModel(
            vTime,
            rule,
            date,
            status,
            false
        )
        violationRepository.saveToLocal(
            vln.copy(
                vTime,
                rule,
                date,
                status,
                false
            )
        )
        return vln
    }

    /**
     * Loads the four timers from the repository, advances them for the current status using diff
     * against the last sync time, and clamps or zeroes them where a limit or restart threshold is
     * passed. It saves them, moves the last sync time to now, and returns a model re-read from the
     * repository. Each diff call measures from the same last sync time, so every timer advanced in
     * one pass receives the whole interval.
     */
    private fun hosCalculation(): DashboardModel {
        when (userRepository.status.name) {
            /*Status is Driving*/
            "D" -> {

                // In driving, drive and break accumulate with their restarts cleared, while shift
                // and cycle only accumulate.
                val driveTime = repository.getDriveTime()
                driveTime.accumulatedRestartTime = 0
                driveTime.accumulatedTime =
                    driveTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())

                val breakTime = repository.getBreakTime()
                breakTime.accumulatedRestartTime = 0
                breakTime.accumulatedTime =
                    breakTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())

                val shiftTime = repository.getShiftTime()
                shiftTime.accumulatedTime =
                    shiftTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())

                val cycleDuty = repository.getCycleDuty()
                cycleDuty.accumulatedTime =
                    cycleDuty.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())

                // Passing the shift limit pins the shift at one second past it instead of letting
                // it grow. With limit 100 and accumulated 130, it becomes 101, which keeps
                // checkViolation's strict limit < accumulated test true.
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                }

                // Passing the cycle limit also pins shift and drive at one second past their
                // limits, so all three read as exceeded together.
                if (cycleDuty.accumulatedTime.get0() > cycleDuty.limitTime.get0()) {
                    cycleDuty.accumulatedRestartTime = 0
                    cycleDuty.accumulatedTime = cycleDuty.limitTime.get0() + 1
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }

                repository.setBreakTime(breakTime)
                repository.setDriveTime(driveTime)
                repository.setShiftTime(shiftTime)
                repository.setCycleDuty(cycleDuty)

            }
            /*Status is On or Yard*/
            "ON", "YM" -> {

                // On duty or in the yard, break accumulates rest time. Once that rest passes
                // restartTime (for example restartTime 1800, rest 1790 + 20 = 1810), the break's
                // accumulatedTime is set to 0.
                val breakTime = repository.getBreakTime()
                breakTime.accumulatedRestartTime =
                    breakTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())

                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime =
                        breakTime.accumulatedRestartTime
                            .getRestartAccumulatedTime(repository.getLastSyncTime())
                    breakTime.accumulatedTime = 0
                }

                // Cycle and shift accumulate with restarts cleared. Drive keeps its
                // accumulatedTime and has only its restart cleared.
                val cycleDuty = repository.getCycleDuty()
                cycleDuty.accumulatedRestartTime = 0
                cycleDuty.accumulatedTime =
                    cycleDuty.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())
                val shiftTime = repository.getShiftTime()
                shiftTime.accumulatedRestartTime = 0
                shiftTime.accumulatedTime =
                    shiftTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())
                val driveTime = repository.getDriveTime()
                driveTime.accumulatedRestartTime = 0
                driveTime.accumulatedTime = driveTime.accumulatedTime
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                }
                // Unlike the driving branch, a cycle overrun here pins the shift but leaves the
                // drive's accumulatedTime as it was.
                if (cycleDuty.accumulatedTime.get0() > cycleDuty.limitTime.get0()) {
                    cycleDuty.accumulatedRestartTime = 0
                    cycleDuty.accumulatedTime = cycleDuty.limitTime.get0() + 1
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                }

                breakTime.restartTime = breakTime.restartTime
                driveTime.restartTime = driveTime.restartTime
                cycleDuty.restartTime = cycleDuty.restartTime
                shiftTime.restartTime = shiftTime.restartTime

                breakTime.limitTime = breakTime.limitTime
                driveTime.limitTime = driveTime.limitTime
                cycleDuty.limitTime = cycleDuty.limitTime
                shiftTime.limitTime = shiftTime.limitTime

                repository.setBreakTime(breakTime)
                repository.setDriveTime(driveTime)
                repository.setShiftTime(shiftTime)
                repository.setCycleDuty(cycleDuty)

            }
            /*Status is Sleeping*/
            "SB" -> {

                // In sleeper berth, shift gains both counters. Drive, break and cycle gain only
                // restart time, so their accumulatedTime values hold steady.
                val shiftTime = repository.getShiftTime()
                shiftTime.accumulatedRestartTime =
                    shiftTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())
                shiftTime.accumulatedTime =
                    shiftTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())

                val driveTime = repository.getDriveTime()
                driveTime.accumulatedRestartTime =
                    driveTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())
                driveTime.accumulatedTime = driveTime.accumulatedTime

                val breakTime = repository.getBreakTime()
                breakTime.accumulatedRestartTime =
                    breakTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())
                breakTime.accumulatedTime = breakTime.accumulatedTime

                val cycleDuty = repository.getCycleDuty()
                cycleDuty.accumulatedRestartTime = cycleDuty.accumulatedRestartTime
                    .getRestartAccumulatedTime(repository.getLastSyncTime())
                cycleDuty.accumulatedTime = cycleDuty.accumulatedTime

                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime =
                        breakTime.accumulatedRestartTime
                            .getRestartAccumulatedTime(repository.getLastSyncTime())
                    breakTime.accumulatedTime = 0
                }

                /*If violation occurs*/
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                }

                // This runs after the overrun clamp, so when both conditions hold the reset wins
                // and shift and drive end at 0.
                if (shiftTime.accumulatedRestartTime.get0() > shiftTime.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                }
                // A completed cycle restart clears shift, drive and cycle time together, and it is
                // checked last, so it overrides both earlier adjustments.
                if (cycleDuty.accumulatedRestartTime.get0() > cycleDuty.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                    cycleDuty.accumulatedTime = 0
                }

                repository.setBreakTime(breakTime)
                repository.setDriveTime(driveTime)
                repository.setShiftTime(shiftTime)
                repository.setCycleDuty(cycleDuty)

            }
            /*Status is Personal or Off*/
            "PC", "OFF" -> {

                // Same rules as the sleeper branch, except that break accumulatedTime is zeroed
                // only through the restart test. Drive's restart uses getAccumulatedTime, whose
                // body matches getRestartAccumulatedTime.
                val shiftTime = repository.getShiftTime()
                shiftTime.accumulatedTime =
                    shiftTime.accumulatedTime.getAccumulatedTime(repository.getLastSyncTime())
                shiftTime.accumulatedRestartTime =
                    shiftTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())
                val driveTime = repository.getDriveTime()
                driveTime.accumulatedRestartTime =
                    driveTime.accumulatedRestartTime.getAccumulatedTime(repository.getLastSyncTime())
                val cycleDuty = repository.getCycleDuty()
                cycleDuty.accumulatedRestartTime =
                    cycleDuty.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())
                val breakTime = repository.getBreakTime()
                breakTime.accumulatedRestartTime =
                    breakTime.accumulatedRestartTime
                        .getRestartAccumulatedTime(repository.getLastSyncTime())

                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime =
                        breakTime.accumulatedRestartTime
                            .getRestartAccumulatedTime(repository.getLastSyncTime())
                    breakTime.accumulatedTime = 0
                }

                /*If violation occurs*/
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    // Here limitTime uses !!, so a null shift limit throws, though the comparison
                    // above treats null as 0.
                    shiftTime.accumulatedTime = shiftTime.limitTime!! + 1
                    driveTime.accumulatedRestartTime = 0
                }

                if (shiftTime.accumulatedRestartTime.get0() > shiftTime.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                }

                if (cycleDuty.accumulatedRestartTime.get0() > cycleDuty.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                    cycleDuty.accumulatedTime = 0
                }

                repository.setBreakTime(breakTime)
                repository.setDriveTime(driveTime)
                repository.setShiftTime(shiftTime)
                repository.setCycleDuty(cycleDuty)

            }
            else -> {}
        }
        // Stamping the sync time after the branches makes the next pass measure only the time
        // since this one. An unmatched status still moves the stamp, so that interval is never
        // counted later.
        repository.setLastSyncTime(System.currentTimeMillis())
        return DashboardModel(
            repository.getBreakTime(),
            repository.getDriveTime(),
            repository.getShiftTime(),
            repository.getCycleDuty()
        )
    }

    /**
     * Statuses PC, SB and OFF never create violations. For the others, each limit is compared
     * strictly against its accumulated time, and a violation is created only when no entry in the
     * list, stored or added earlier in this call, has the same regulation. A null limit or
     * accumulated value throws through !!, ending update()'s stream.
     */
    private fun checkViolation(model: DashboardModel, violations: List<ViolationModel?>): List<ViolationModel?> {
        val result = mutableListOf<ViolationModel?>()
        result.addAll(violations)
        when (userRepository.status.name) {
            "PC", "SB", "OFF" -> {}
            else -> {
                /*30M Rest Break Violation*/
                if (model.breakTime.limitTime!! < model.breakTime.accumulatedTime!!) {
                    // Checking result rather than the original list also blocks a second entry
                    // with the same regulation within this single call.
                    if (result.none { it?.regulation == "30M_REST_BREAK" }) {
                        result.add(
                            createViolation(
                                "Break Violation",
                                "30M_REST_BREAK",
                                userRepository.status.name
                            )
                        )
                    }
                }
                /*30M Rest Break Violation*/
                /*11h Drive Limit Violation*/
                if (model.driveTime.limitTime!! < model.driveTime.accumulatedTime!!) {
                    if (result.none { it?.regulation == "11H_DRIVE_LIMIT" }) {
                        result.add(
                            createViolation(
                                "Drive Violation",
                                "11H_DRIVE_LIMIT",
                                userRepository.status.name
                            )
                        )
                    }
                }
                /*11h Drive Limit Violation*/
                /*14h Shift Violation*/
                if (model.shiftTime.limitTime!! < model.shiftTime.accumulatedTime!!) {
                    if (result.none { it?.regulation == "14H_SHIFT_LIMIT" }) {
                        result.add(
                            createViolation(
                                "Shift Violation",
                                "14H_SHIFT_LIMIT",
                                userRepository.status.name
                            )
                        )
                    }
                }
                /*14h Shift Violation*/
                /*70h Cycle Violation*/
                if (model.cycleTime.limitTime!! < model.cycleTime.accumulatedTime!!) {
                    if (result.none { it?.regulation == "70H_CYCLE_LIMIT" }) {
                        result.add(
                            createViolation(
                                "Cycle Violation",
                                "70H_CYCLE_LIMIT",
                                userRepository.status.name
                            )
                        )
                    }
                }
                /*70h Cycle Violation*/
            }
        }
        return result
    }

    /*Milliseconds left over from the previous conversion to seconds*/
    private var millis = 0L
    /**
     * Adds the milliseconds since last to the carried remainder, returns the whole seconds and
     * keeps the rest in the field; the local millis shadows the field. With a 300 ms carry and
     * 20300 ms elapsed, the total is 20600: it returns 20 and carries 600. Repeated calls in one
     * pass therefore let the carry grow until a call returns 21.
     */
    private fun diff(last: Long): Long {
        val now = getLongTimeInUTC() - last
        val millis = millis + now
        return (millis / 1000).run {
            val diff = this
            this@DashboardViewModel.millis = millis % 1000
            // A clock behind last gives a negative total: -1500 yields -1 second, reported as 0,
            // and the carry of -500 reduces the next result.
            if (diff >= 0) {
                // The toInt step wraps any second count above Int.MAX_VALUE before widening back
                // to Long.
                diff.toInt().toLong()
            } else {
                0L.toInt().toLong()
            }
        }
    }

    /**
     * Treats a null counter as 0 and adds the seconds from diff. Each call advances the shared
     * millis carry.
     */
    private fun Int?.getRestartAccumulatedTime(last: Long): Int {
        return this.get0() + diff(last).toInt()
    }

    /**
     * Has the same body as getRestartAccumulatedTime, so the two are interchangeable in results
     * and in their effect on millis.
     */
    private fun Int?.getAccumulatedTime(last: Long): Int {
        return this.get0() + diff(last).toInt()
    }

    /**
     * Lets null counters and limits take part in comparisons and sums as 0 instead of throwing.
     */
    private fun Int?.get0(): Int {
        return this ?: 0
    }
}
