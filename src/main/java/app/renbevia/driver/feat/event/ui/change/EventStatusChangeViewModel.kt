/*
 * Backs a duty-status change screen. On construction it publishes whether a co-driver name is
 * stored, subscribes to the current event and resolves the device location, each into its own
 * LiveData. getData builds the list of selectable statuses and must run before setTemp has
 * anything to mark; setTemp and getTemp then track a tentative pick in that list. Events are built
 * with addEventModel or editEventModel, or built and saved locally with changeDutyOffline, then
 * sent with addEvents or updateEvent, which return a fresh LiveData holding the outcome.
 */
package app.renbevia.driver.feat.event.ui.change

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

/**
 * User settings, credentials and diagnostic state come from userRepository; event storage and
 * network calls come from eventRepository.
 */
class EventStatusChangeViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository,
) : BaseViewModel() {
    /**
     * Each status item carries two flags: isSelected marks the user's current status and isTemp
     * marks the pick made on this screen.
     */
    private val _data = MutableLiveData<List<StatusModel>>()
    val dataLiveData: LiveData<List<StatusModel>> = _data
    private val _current = MutableLiveData<EventModel>()
    val current: LiveData<EventModel> = _current
    private val _location = MutableLiveData<LocationModel>()
    val location: LiveData<LocationModel> = _location
    /**
     * Holds true when a non-empty co-driver full name is stored.
     */
    private val _coDriverName = MutableLiveData<Boolean>()
    val coDriverNameLiveData: LiveData<Boolean> = _coDriverName
    /**
     * These handles are kept so a repeat call can dispose the previous request before starting a
     * new one.
     */
    private var addEventDisposable: Disposable? = null
    private var updateEventDisposable: Disposable? = null
    private var coDriverNameDisposable: Disposable? = null
    private var currentDisposable: Disposable? = null
    private var disposable: Disposable? = null


    /**
     * Values are posted with postValue, and LiveData keeps the latest one, so observers that
     * attach after construction still receive these results.
     */
    init {
        getCoDriverName()
        getEvent()
        getCurrentLocation()
    }

    fun getTimeZone(): String {
        return userRepository.getTimeZone()
    }

    /**
     * If getLocation returns null, nothing is requested and location stays unset. A missing
     * latitude or longitude is sent as 0.0.
     */
    private fun getCurrentLocation() {
        getLocation()?.let { location ->
            disposable = getCalculatedLocation(
                latitude = location.latitude ?: 0.0,
                longitude = location.longitude ?: 0.0
            ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        _location.postValue(result)
                    },
                    { }
                )
        }
    }

    private fun getEvent() {
        currentDisposable?.dispose()
        // The earlier subscription is disposed first, so only the latest event result is posted.
        // postValue is used because the result arrives on an io thread.
        currentDisposable = eventRepository.getEvent()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    _current.postValue(result)
                },
                { error ->

                }
            )
    }

    private fun getCoDriverName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case posts false.
        if (!TextUtils.isEmpty(userRepository.coDriverFullName))
            _coDriverName.postValue(true)
        else
            _coDriverName.postValue(false)
    }

    /**
     * Rebuilds the list so that only statuses whose short matches the pick have isTemp set, and
     * all others are cleared. For example, with D, ON and SB and a pick of SB, only SB ends up
     * temporary. If the list has not been loaded, an empty list is posted.
     */
    fun setTemp(method: StatusModel) {
        _data.postValue(_data.value.orEmpty().map { status ->
            status.copy(
                isTemp = status.short == method.short
            )
        })
    }

    /**
     * Returns null when nothing is picked or the list is empty. It reads the current value, so a
     * pick posted by setTemp is visible only after the main thread applies it.
     */
    fun getTemp(): StatusModel? =
        _data.value.orEmpty().firstOrNull { status -> status.isTemp == true }

    fun getData() {
        // A status is marked selected when its short equals the name of the user's current status.
        val statuses = eventRepository.getFromLocal().map { status ->
            status.copy(
                isSelected = status.short == userRepository.status.name
            )
        }.toMutableList()
        // Null settings flags count as not allowed for PC, YM and manual drive. Sleeper berth is
        // removed only when disableSleepMode is explicitly true.
        if (userRepository.getSettings().pcAllowed != true)
            statuses.remove(StatusModel.PC)
        if (userRepository.getSettings().ymAllowed != true)
            statuses.remove(StatusModel.YM)
        if (userRepository.getSettings().manualDriveAllowed != true)
            statuses.remove(StatusModel.D)
        if (userRepository.getSettings().disableSleepMode == true)
            statuses.remove(StatusModel.SB)
        _data.postValue(statuses)
    }

    /**
     * Builds the network event model and persists it locally, then returns the same object to the
     * caller.
     */
    fun changeDutyOffline(
        logDate: String,
        eventCode: String,
        vehicleModel: VehicleModel?,
        notes: List<String>? = null,
        trailer: List<String>? = null,
        shipping: List<String>? = null,
        isManual: Boolean,
        location: LocationModel?,
        eventTime: Long,
        isAuto: Boolean,
        seqId: Int?,
    ): EventModel {
        // The two flags come from the stored diagnostic type; both are false when the type matches
        // neither code.
        val isDiagnostic =
            userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode
        val isMalfunction =
            userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.MALFUNCTION.statusCode

        val addEventNetworkModel = eventRepository.getAddEventNetworkModel(
            logDate = logDate,
            eventCode = eventCode,
            vehicle = vehicleModel,
            diagnosticIndicatorStatus = isDiagnostic,
            malfunctionInsdicatorStatus = isMalfunction,
            // "1" marks a data diagnostic, "P" a malfunction
            malfunctionAndDiagnosticCode = if (isDiagnostic) "1" else if (isMalfunction) "P" else null,
            driverNotes = notes,
            trailer = trailer,
            shipping = shipping,
            time = eventTime,
            isAuto = isAuto,
            isManual = isManual,
            location = location,
            eld = AppNotificationCenter.eld.value,
            seqId = seqId
        )
        // The event is stored locally before being returned, so it is kept on the device even if
        // it is never sent.
        eventRepository.saveToLocal(addEventNetworkModel)

        return addEventNetworkModel
    }

    /**
     * Delegates to the repository with the current ELD value. Unlike the add paths, no diagnostic
     * or malfunction fields are passed.
     */
    fun editEventModel(
        model: EventModel,
        eventCode: String?,
        vehicleModel: VehicleModel?,
        notes: List<String>? = null,
        trailer: List<String>? = null,
        shipping: List<String>? = null,
        isManual: Boolean,
        location: LocationModel?,
        eventTime: Long,
        isAuto: Boolean,
        seqId: Int?,
    ): EventModel = eventRepository.getEditEventModel(
        model = model,
        eventCode = eventCode,
        vehicle = vehicleModel,
        driverNotes = notes,
        trailer = trailer,
        shipping = shipping,
        time = eventTime,
        isAuto = isAuto,
        isManual = isManual,
        location = location,
        eld = AppNotificationCenter.eld.value,
        seqId = seqId
    )

    /**
     * Applies the same diagnostic mapping as changeDutyOffline, reading the stored type once for
     * each field. It calls getAddEventModel and saves nothing locally.
     */
    fun addEventModel(
        logDate: String,
        eventCode: String,
        vehicleModel: VehicleModel?,
        notes: List<String>? = null,
        trailer: List<String>? = null,
        shipping: List<String>? = null,
        isManual: Boolean,
        location: LocationModel?,
        eventTime: Long,
        isAuto: Boolean,
        seqId: Int?
    ): EventModel = eventRepository.getAddEventModel(
        logDate = logDate,
        eventCode = eventCode,
        vehicle = vehicleModel,
        diagnosticIndicatorStatus = userRepository.dataDiagnosticModel.diagnosticType
                == DiagnosticType.DIAGNOSTIC.statusCode,
        malfunctionInsdicatorStatus = userRepository.dataDiagnosticModel.diagnosticType
                == DiagnosticType.MALFUNCTION.statusCode,
        malfunctionAndDiagnosticCode = if (
            userRepository.dataDiagnosticModel.diagnosticType
                    == DiagnosticType.DIAGNOSTIC.statusCode
        ) "1" else if (
            userRepository.dataDiagnosticModel.diagnosticType
                    == DiagnosticType.MALFUNCTION.statusCode
        ) "P" else null,
        driverNotes = notes,
        trailer = trailer,
        shipping = shipping,
        time = eventTime,
        isAuto = isAuto,
        isManual = isManual,
        location = location,
        eld = AppNotificationCenter.eld.value,
        seqId = seqId
    )

    /**
     * Each call returns a new LiveData, so the caller must observe the returned object. The token
     * and device id are read when the call is made.
     */
    fun addEvents(editEventRequest: EventModel): LiveData<ActionState> {
        val eventActionStatus: MutableLiveData<ActionState> = MutableLiveData()

        val authToken = userRepository.getUser().authToken
        val uniqueDeviceId = userRepository.getUser().uniqueDeviceId

        // Disposing the previous request drops its result, so the LiveData returned by that
        // earlier call receives no value.
        addEventDisposable?.dispose()
        addEventDisposable =
            eventRepository.addEvent(
                token = authToken,
                deviceId = uniqueDeviceId,
                editEventModel = editEventRequest
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventData ->
                    when (eventData.code()) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, falls through to the else branch.
                        200 -> {
                            eventActionStatus.postValue(ActionState.Success)
                        }

                        // The error body is parsed as JSON and its "message" field is read. When
                        // there is no body, "Unknown Error" is used.
                        422 -> {
                            val errorMessage =
                                eventData.errorBody()?.string()?.let { JSONObject(it) }
                                    ?.getString("message") ?: "Unknown Error"
                            eventActionStatus.postValue(ActionState.UnknownError(errorMessage))
                        }

                        else -> {
                            // For any other status, the server message is wrapped together with
                            // the status code.
                            val errorMessage =
                                eventData.errorBody()?.string()?.let { JSONObject(it) }
                                    ?.getString("message")
                            eventActionStatus.postValue(
                                errorMessage?.let {
                                    ActionState.UnhandledError(
                                        eventData.code(),
                                        it
                                    )
                                }
                            )
                        }
                    }
                }, {
                    // Network or parsing failures end up here, posting the throwable's message or
                    // an empty string.
                    eventActionStatus.postValue(ActionState.UnknownError(it.message ?: ""))
                })

        return eventActionStatus
    }

    /**
     * Works like addEvents but calls the repository's update endpoint. It keeps its own
     * disposable, so an add and an update can run at the same time.
     */
    fun updateEvent(editEventRequest: EventModel): LiveData<ActionState> {
        val eventActionStatus: MutableLiveData<ActionState> = MutableLiveData()

        val authToken = userRepository.getUser().authToken
        val uniqueDeviceId = userRepository.getUser().uniqueDeviceId

        updateEventDisposable?.dispose()
        updateEventDisposable =
            eventRepository.updateEvent(
                token = authToken,
                deviceId = uniqueDeviceId,
                editEventModel = editEventRequest
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventData ->
                    when (eventData.code()) {
                        200 -> {
                            eventActionStatus.postValue(ActionState.Success)
                        }

                        422 -> {
                            val errorMessage =
                                eventData.errorBody()?.string()?.let { JSONObject(it) }
                                    ?.getString("message") ?: "Unknown Error"
                            eventActionStatus.postValue(ActionState.UnknownError(errorMessage))
                        }

                        else -> {
                            val errorMessage =
                                eventData.errorBody()?.string()?.let { JSONObject(it) }
                                    ?.getString("message")
                            eventActionStatus.postValue(
                                errorMessage?.let {
                                    ActionState.UnhandledError(
                                        eventData.code(),
                                        it
                                    )
                                }
                            )
                        }
                    }
                }, {
                    eventActionStatus.postValue(ActionState.UnknownError(it.message ?: ""))
                })

        return eventActionStatus
    }

    /**
     * Disposes the add and update subscriptions so their callbacks stop once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()

        updateEventDisposable?.dispose()
        addEventDisposable?.dispose()
    }
}
