/*
 * Builds the data for one log day. getData zips three sources into one DateInfoModel: the day's
 * events with their hours-of-service graph, the stored doc, and the date record. It adds each
 * vehicle's odometer and engine-hour range and posts the result with Loading, Success or
 * ConnectionError states. The current location is requested once, when the view model is created,
 * and posted on its own. Each getData call disposes the previous load, so only the latest request
 * can post, and onCleared disposes both subscriptions.
 */
package app.renbevia.driver.feat.dot.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInTimeZone
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import com.github.mikephil.charting.data.Entry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers

class DotInfoViewModel(private val userRepository: UserRepository,
                       private val eventRepository: EventRepository,
                       private val docRepository: DocRepository,
                       private val dateRepository: DateRepository,
                       private val vehicleRepository: VehicleRepository) : BaseViewModel() {

    private val _graph = MutableLiveData<List<Entry>>()
    val graph: LiveData<List<Entry>> = _graph

    private val _data = MutableLiveData<DateInfoModel>()
    val data: LiveData<DateInfoModel> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    private val _location = MutableLiveData<LocationModel>()
    val location: LiveData<LocationModel> = _location

    /**
     * Holds the getData subscription that is running now; each new call replaces it.
     */
    private var disposable: Disposable? = null
    private var locationDisposable: Disposable? = null

    init {
        getCurrentLocation()
    }

    fun getTimeZone() = userRepository.getTimeZone()

    /**
     * If getLocation returns null, nothing is requested. A missing latitude or longitude is sent
     * as 0.0. Errors are ignored, so location just stays unset.
     */
    private fun getCurrentLocation() {
        getLocation()?.let { location ->
            locationDisposable?.dispose()
            locationDisposable = getCalculatedLocation(location.latitude ?: 0.0,
                longitude = location.longitude ?: 0.0
            ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    _location.postValue(it)
                }, {})
        }
    }

    fun getData(logDate: String) {
        _state.postValue(ActionState.Loading)
        // The day's start in milliseconds, in the user's time zone. It is the lower bound of the
        // event query.
        val start = dayToTime(logDate, getTimeZone())
        // For today the window ends at the current time, so no future part of the day is queried.
        // For a past day it spans 86400000 ms (24 hours): a start of 1000 gives an end of
        // 86401000.
        val end = if (logDate == currentDate(getTimeZone())) {
            getLongTimeInTimeZone(getTimeZone())
        } else start + 86400000
        disposable?.dispose()
        // zip emits only once it has one item from each of the three sources. An error from any of
        // them reaches the error handler and posts ConnectionError.
        disposable = Observable.zip(
            eventRepository.getEventsByDate(logDate, start, end).flatMap { eventList ->
                eventRepository.getHOSFromLocal(
                    logDate == currentDate(getTimeZone()),
                    getTimeZone(),
                    eventList
                ).map {
                    DateInfoModel(
                        logDate = logDate,
                        graph = it,
                        events = eventList
                    )
                }
            }.toObservable(),
            docRepository.getFromLocal(logDate).toObservable(),
            dateRepository.getByLogDate(logDate).toObservable(),
            Function3 { t1: DateInfoModel, t2: DocModel, t3: DateEntity ->

                val vehicleList = arrayListOf<VehicleModel>()
                // Only events with these codes count toward the vehicle ranges. Events with no
                // vehicle number are dropped before grouping.
                val driving = listOf(
                    "DS_OFF", "DS_ON", "DS_SB", "DR_IND_YM", "DR_IND_PC", "DS_D",
                    "ENG_UP_REDUCED", "ENG_DOWN_REDUCED", "INTER_NORMAL_PRECISION", "ENG_UP_NORMAL", "ENG_DOWN_NORMAL"
                )
                // Odometer and engine hour ranges per vehicle used during the day
                t1.events?.filter { it.eventCode in driving }
                    ?.groupBy { it.vehicleNumber }
                    ?.filterKeys { it != null }
                    ?.map { map ->
                    val number = map.value.getOrNull(0)?.vehicleNumber
                    val vin = map.value.getOrNull(0)?.vehicleVin
                    // A null odometer sorts as Int.MAX_VALUE for the minimum and Int.MIN_VALUE for
                    // the maximum, so it is picked only when every value is null. Odometers 120,
                    // null, 95 give the range (95, 120).
                    val odoMin = map.value.minBy { it.odometer ?: Int.MAX_VALUE }.odometer
                    val odoMax = map.value.maxBy { it.odometer ?: Int.MIN_VALUE }.odometer
                    // Engine hours use the same rule. A null sorts as Double.MAX_VALUE for the
                    // minimum and -Double.MAX_VALUE for the maximum.
                    val engMin = map.value.minBy {
                        it.engineHours ?: Double.MAX_VALUE
                    }.engineHours
                    val engMax = map.value.maxBy {
                        it.engineHours ?: -Double.MAX_VALUE
                    }.engineHours
                    VehicleModel(
                        vehicleNumber = number,
                        vin = vin,
                        odometr = Pair(odoMin, odoMax),
                        engineHours = Pair(engMin, engMax)
                    )
                }?.let {
                    // addAll returns a non-null Boolean, so the next let runs whenever the event
                    // list itself is not null.
                    vehicleList.addAll(it)
                }?.let {
                    // Viewing today, the repository's current vehicle is appended if no event that
                    // day used it. This step is skipped when the events list is null.
                    val exists = vehicleList.any {
                        it.vehicleNumber == vehicleRepository.getVehicle().vehicleNumber
                    }
                    if (!exists && currentDate(getTimeZone()) == logDate) {
                        vehicleList.add(vehicleRepository.getVehicle())
                    }
                }
                // Adds the date record's id, certified flag and co-driver names, plus the doc, to
                // the events-and-graph model.
                t1.copy(
                    logId = t3.id,
                    doc = t2,
                    isCertified = t3.certified,
                    vehicle = vehicleList,
                    coDriver = UserModel(
                        firstName = t3.coDriverFullName,
                        userName = t3.coDriverUsername
                    )
                )
            }
        ).subscribeOn(Schedulers.io())
        .subscribe({
            // Success is posted before the data, so observers see the state change first.
            _state.postValue(ActionState.Success)
            _data.postValue(it)
        }, {
            _state.postValue(ActionState.ConnectionError)
        })
    }

    /**
     * Stops both the day load and the location request, so neither posts after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        locationDisposable?.dispose()
    }

}
