/*
 * Loads the suggested log entries for the user's stored suggested date and lets the driver accept
 * them one at a time or all at once. Progress is reported through one shared ActionState LiveData.
 * getByDate fills data on an IO thread; claimAll walks that list, builds a claim record and an
 * event per item, advances the stored sequence id and sends everything in one request; claim does
 * the same for a single item with claim records supplied by the caller. Both claim methods post
 * Loading, then Success or an error state mapped from the HTTP code, and return state itself, so
 * observers see the outcome of whichever call posted last.
 */
package app.renbevia.driver.feat.suggested.ui.list

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.suggested.logic.SuggestedClaimModel
import app.renbevia.driver.feat.suggested.logic.SuggestedModel
import app.renbevia.driver.feat.suggested.logic.SuggestedRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

/**
 * userRepository supplies the suggested date, sequence id, user, time zone, and the trailers and
 * shipping documents copied into every built event.
 */
class SuggestedListViewModel(
    private val userRepository: UserRepository,
    private val repository: SuggestedRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {
    /**
     * Each request kind keeps its own subscription, and it is disposed before being replaced, so a
     * repeated call cancels only the earlier request of the same kind.
     */
    private var disposable: Disposable? = null
    private var claimDisposable: Disposable? = null
    private var claimAllDisposable: Disposable? = null
    /**
     * Holds the last loaded list: claimAll iterates it and claim passes it to the repository, so
     * both depend on getByDate having delivered first.
     */
    private val _data: MutableLiveData<List<SuggestedModel>> = MutableLiveData()
    val data: LiveData<List<SuggestedModel>>
        get() = _data
    /**
     * Shared by getByDate, claimAll and claim; values are posted from worker threads, so observers
     * receive them on the main thread.
     */
    private val _state: MutableLiveData<ActionState> = MutableLiveData()
    val state: LiveData<ActionState>
        get() = _state

    /**
     * Read from userRepository on every access rather than cached here.
     */
    val timeZone: String
        get() = userRepository.getTimeZone()

    /**
     * Disposing first stops an older, still-running request from posting its list after this one.
     */
    fun getByDate() {
        disposable?.dispose()
        // The date is read from userRepository at call time, so changing suggestedLogDate and
        // calling again reloads for the new date.
        disposable = repository.getByDate(userRepository.suggestedLogDate)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // On failure the list is cleared and ConnectionError is posted to state.
                    _data.postValue(it)
                },
                {
                    _data.postValue(listOf())
                    _state.postValue(ActionState.ConnectionError)
                }
            )
    }

    /**
     * Returns state at once; the final Success or error value arrives later from the IO thread.
     */
    fun claimAll(): LiveData<ActionState> {
        _state.postValue(ActionState.Loading)
        // claims and events get one entry per item, in list order; originalIds gets an entry only
        // for items that replace a current event, so it can be shorter.
        val claims = ArrayList<SuggestedClaimModel>()
        val events = ArrayList<EventModel>()
        val originalIds = ArrayList<String>()

        // Read once, so every event in the batch carries the same device coordinates.
        val location = getLocation()

        // With a null or empty list the loop is skipped and the request is still sent with three
        // empty lists.
        if (data.value != null && data.value?.size!! > 0) {
            for (i in 0 until  data.value?.size!!) {
                val suggested = data.value?.get(i)
                // Computed per item from the stored value that setSeqId updates below; when the
                // built event keeps the number passed in, a stored 10 gives the first item 11, the
                // second 12, and so on.
                val seqId = userRepository.getSeqId() + 1

                // Items that already have a current event send its id in the claim so the server
                // can replace it; other items take the branch that sends null.
                if (!TextUtils.isEmpty(suggested?.currentEvents?._id)) {
                    claims.add(
                        SuggestedClaimModel(
                            suggested?.currentEvents?._id,
                            suggested?._id,
                            seqId,
                            true
                        )
                    )
                    // The manual flag is true only for a non-empty manualLocation, and the
                    // location pairs device latitude and longitude with the item's
                    // calculatedLocation.
                    val event = suggested?.logDate?.toLogDate()?.let { logDate ->
                        suggested.eventCode?.let { eventCode ->
                            eventRepository.getSuggestedEventModel(
                                suggested._id,
                                logDate,
                                eventCode,
                                VehicleModel(
                                    _id = suggested.vehicleId,
                                    vehicleNumber = suggested.vehicleNumber,
                                    vin = suggested.vehicleVin
                                ),
                                suggested.notes,
                                userRepository.doc.trailers,
                                userRepository.doc.shippingDocuments,
                                suggested.startTime,
                                isAuto = false,
                                suggested.manualLocation?.isNotEmpty() ?: false,
                                LocationModel(location?.latitude, location?.longitude, suggested.calculatedLocation),
                                AppNotificationCenter.eld.value,
                                seqId
                            )
                        }
                    }
                    // The batch stops at the first item whose event can't be built and no request
                    // is made, although sequence ids for earlier items have already been stored.
                    if (event == null) {
                        _state.postValue(ActionState.UnknownError("Unknown Error"))
                        return state
                    }
                    // The stored value becomes -1 if the event has no seqId.
                    userRepository.setSeqId(event?.seqId ?: -1)
                    // Every listed item needs a logDate that toLogDate parses and an eventCode.
                    // Otherwise an error state is posted and nothing is claimed.
                    events.add(event!!)

                    // Only items in this branch add an id here.
                    suggested?.currentEvents?._id?.let { originalIds.add(it) }
                } else {
                    // Same steps as above, minus the current event id and originalIds entry.
                    claims.add(
                        SuggestedClaimModel(
                            null,
                            suggested?._id,
                            seqId,
                            true
                        )
                    )
                    val event = suggested?.logDate?.toLogDate()?.let { logDate ->
                        suggested.eventCode?.let { eventCode ->
                            eventRepository.getSuggestedEventModel(
                                suggested._id,
                                logDate,
                                eventCode,
                                VehicleModel(
                                    _id = suggested.vehicleId,
                                    vehicleNumber = suggested.vehicleNumber,
                                    vin = suggested.vehicleVin
                                ),
                                suggested.notes,
                                userRepository.doc.trailers,
                                userRepository.doc.shippingDocuments,
                                suggested.startTime,
                                isAuto = false,
                                suggested.manualLocation?.isNotEmpty() ?: false,
                                LocationModel(location?.latitude, location?.longitude, suggested.calculatedLocation),
                                AppNotificationCenter.eld.value,
                                seqId
                            )
                        }
                    }
                    if (event == null) {
                        _state.postValue(ActionState.UnknownError("Unknown Error"))
                        return state
                    }
                    userRepository.setSeqId(event?.seqId ?: -1)
                    events.add(event!!)
                }
            }

        }

        // Cancels any earlier batch request before the new one is subscribed.
        claimAllDisposable?.dispose()
        claimAllDisposable = repository
            .claimAll(
                userRepository.getUser(),
                claims,
                events,
                originalIds
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // 200 posts Success; 422 posts UnknownError with the body's "message"; any
                    // other code posts UnhandledError with that code. A body that isn't JSON or
                    // lacks "message" makes JSONObject or getString throw, and that exception
                    // reaches the error handler below, which posts ConnectionError.
                    when (it.code()) {
                        200 -> {
                            _state.postValue(ActionState.Success)
                        }
                        422 -> {
                            val errorBody = it.errorBody()
                                ?.string()
                            val error = errorBody
                                ?.let { body ->
                                    JSONObject(body)
                                }
                                ?.getString("message")
                            _state.postValue(ActionState.UnknownError(error ?: "Unknown Error"))
                        }
                        else -> {
                            val errorBody = it.errorBody()
                                ?.string()
                            val error = errorBody
                                ?.let { body ->
                                    JSONObject(body)
                                }
                                ?.getString("message")
                            // Falls back to a generic message when none could be read from the
                            // body.
                            _state.postValue(ActionState.UnhandledError(it.code(), error ?: "Unknown Error"))
                        }
                    }
                },
                {
                    // Reached on transport failures and also on exceptions thrown inside the
                    // response handler above.
                    _state.postValue(ActionState.ConnectionError)
                }
            )

        return state
    }

    /**
     * claimEvents must hold at least one element, because its first seqId is used for the event;
     * an empty list throws before any request. Unlike claimAll, this method does not store a new
     * sequence id.
     */
    fun claim(
        model: SuggestedModel,
        claimEvents: ArrayList<SuggestedClaimModel>,
        isEventClaim: Boolean
    ): LiveData<ActionState> {
        _state.postValue(ActionState.Loading)
        val event: EventModel?
        val location = getLocation()
        val seqId = claimEvents[0].seqId

        // Both branches pass the same fields to getSuggestedEventModel; isEventClaim still reaches
        // the repository call below.
        event = if (isEventClaim &&
            !TextUtils.isEmpty(model.currentEvents?._id)
        ) {
            // Yields null when logDate fails to parse or eventCode is null.
            model.logDate?.toLogDate()?.let { logDate ->
                model.eventCode?.let { eventCode ->
                    eventRepository.getSuggestedEventModel(
                        model._id,
                        logDate,
                        eventCode,
                        VehicleModel(
                            _id = model.vehicleId,
                            vehicleNumber = model.vehicleNumber,
                            vin = model.vehicleVin
                        ),
                        model.notes,
                        userRepository.doc.trailers,
                        userRepository.doc.shippingDocuments,
                        model.startTime,
                        isAuto = false,
                        model.manualLocation?.isNotEmpty() ?: false,
                        LocationModel(location?.latitude, location?.longitude, model.calculatedLocation),
                        AppNotificationCenter.eld.value,
                        seqId
                    )
                }
            }
        } else {
            model.logDate?.toLogDate()?.let { logDate ->
                model.eventCode?.let { eventCode ->
                    eventRepository.getSuggestedEventModel(
                        model._id,
                        logDate,
                        eventCode,
                        VehicleModel(
                            _id = model.vehicleId,
                            vehicleNumber = model.vehicleNumber,
                            vin = model.vehicleVin
                        ),
                        model.notes,
                        userRepository.doc.trailers,
                        userRepository.doc.shippingDocuments,
                        model.startTime,
                        isAuto = false,
                        model.manualLocation?.isNotEmpty() ?: false,
                        LocationModel(location?.latitude, location?.longitude, model.calculatedLocation),
                        AppNotificationCenter.eld.value,
                        seqId
                    )
                }
            }
        }

        // No request is made when the event can't be built; the caller gets the pending error
        // through state.
        if (event == null) {
            _state.postValue(ActionState.UnknownError("Unknown Error"))
            return state
        }
        // Cancels an earlier single claim still in flight.
        claimDisposable?.dispose()
        // The current list goes along with the claim, or an empty list if nothing has loaded.
        claimDisposable = repository
            .claim(
                userRepository.getUser(),
                claimEvents,
                event!!,
                model,
                isEventClaim,
                data.value ?: listOf()
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Same code mapping as in claimAll: a body that can't be read as JSON with a
                    // "message" ends in ConnectionError.
                    when (it.code()) {
                        200 -> {
                            _state.postValue(ActionState.Success)
                        }
                        422 -> {
                            val errorBody = it.errorBody()
                                ?.string()
                            val error = errorBody
                                ?.let { body ->
                                    JSONObject(body)
                                }
                                ?.getString("message")
                            _state.postValue(ActionState.UnknownError(error ?: "Unknown Error"))
                        }
                        else -> {
                            val errorBody = it.errorBody()
                                ?.string()
                            val error = errorBody
                                ?.let { body ->
                                    JSONObject(body)
                                }
                                ?.getString("message")
                            _state.postValue(ActionState.UnhandledError(it.code(), error ?: "Unknown Error"))
                        }
                    }
                },
                {
                    _state.postValue(ActionState.ConnectionError)
                }
            )

        // Returns the shared state, so a later claimAll or getByDate can overwrite what this call
        // posted.
        return state
    }
}
