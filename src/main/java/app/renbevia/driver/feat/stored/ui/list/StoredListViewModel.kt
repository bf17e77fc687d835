/*
 * Holds the stored records for the list screen and runs the server actions on them: claim all,
 * reject all and claim one. The list loads on construction and is posted into data. Each action
 * posts Loading, then turns the HTTP response code into an ActionState on the single state
 * LiveData that every action returns, so whichever posts last is what observers see. After a
 * successful call, the local rows are deleted; a single claim first saves a local event built from
 * the record. Work is subscribed on the io scheduler and results come back through postValue.
 */
package app.renbevia.driver.feat.stored.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class StoredListViewModel(
    private val userRepository: UserRepository,
    private val repository: StoredRepository,
    private val eventRepository: app.renbevia.driver.feat.event.logic.EventRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    /**
     * Each operation keeps its own Disposable, so starting an operation again cancels only its own
     * previous run.
     */
    private var disposable: Disposable? = null

    private var claimAllDisposable: Disposable? = null

    private var rejectAllDisposable: Disposable? = null

    private var claimDisposable: Disposable? = null

    private val _data = MutableLiveData<List<StoredModel>>()
    val data: LiveData<List<StoredModel>> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    /**
     * Starting the load here means data begins to fill before the screen asks for it.
     */
    init {
        getAll()
    }

    fun getTimeZone() = userRepository.getTimeZone()

    /**
     * Disposes of any earlier load before subscribing again; errors are swallowed, so data keeps
     * its last value, and each emission from the repository replaces the list.
     */
    fun getAll() {
        disposable?.dispose()
        disposable = repository
            .getAll()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    _data.postValue(it)
                },
                {
                }
            )
    }

    fun claimAll(): LiveData<ActionState> {
        _state.postValue(ActionState.Loading)
        claimAllDisposable?.dispose()
        claimAllDisposable = repository
            .claimAll(userRepository.getUser(), data.value ?: emptyList())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // 200 means success, 401 posts UnhandledError with a fixed message, and any
                    // other code posts UnknownError with the error body text, or "" when there is
                    // no body.
                    when (it.code()) {
                        200 -> {
                            // Local rows are deleted on the io thread before Success is posted, so
                            // an observer that reloads on Success does not see the claimed
                            // records.
                            repository.deleteAll()
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                        }
                        else -> _state.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
                    }
                },
                {
                    // Any error signalled by the call, not only a network failure, is reported as
                    // ConnectionError.
                    _state.postValue(ActionState.ConnectionError)
                }
            )
        // Returns the shared state, not a LiveData for this call alone, so an earlier Success may
        // still be held when a caller begins observing.
        return _state
    }

    fun rejectAll(): LiveData<ActionState> {
        // Follows the same path as claimAll, including deleting all local rows on 200, but calls
        // rejectAll on the repository.
        _state.postValue(ActionState.Loading)
        rejectAllDisposable?.dispose()
        rejectAllDisposable = repository
            .rejectAll(userRepository.getUser(), data.value ?: emptyList())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    when (it.code()) {
                        200 -> {
                            repository.deleteAll()
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                        }
                        else -> _state.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
                    }
                },
                {
                    _state.postValue(ActionState.ConnectionError)
                }
            )
        return _state
    }

    fun claim(model: StoredModel): LiveData<ActionState> {
        _state.postValue(ActionState.Loading)
        // A claim has its own subscription, so it and getAll do not cancel each other.
        claimDisposable?.dispose()
        claimDisposable = repository
            .claim(userRepository.getUser(), model)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    when (it.code()) {
                        200 -> {
                            // The local event is saved before the record is deleted, so a success
                            // never removes the record without also leaving an event behind.
                            saveEventLocal(model)
                            repository.delete(model)
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                        }
                        else -> _state.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
                    }
                },
                {
                    _state.postValue(ActionState.ConnectionError)
                }
            )
        return _state
    }

    /**
     * Builds a claim event from the record's event code, the current vehicle, the current date in
     * the user's time zone, the current UTC time, the location and the current eld value, with
     * "Unidentified Driver" and "AUTO" passed as fixed values. A null eventCode throws at the !!
     * and stops the success branch before the delete and Success post.
     */
    private fun saveEventLocal(model: StoredModel) {
        eventRepository.saveToLocal(
            eventRepository.getClaimStoredEventModel(
                currentDate(userRepository.getTimeZone()),
                model.eventCode!!,
                vehicleRepository.vehicle,
                null,
                getLongTimeInUTC(),
                "Unidentified Driver",
                "AUTO",
                getLocation(),
                AppNotificationCenter.eld.value
            )
        )
    }
}
