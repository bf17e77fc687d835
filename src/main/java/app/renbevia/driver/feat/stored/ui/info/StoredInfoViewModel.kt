/*
 * Backs the stored-info screen: it loads one StoredModel by id into data and lets the user claim
 * or reject it on the server, reporting progress and outcome through state. All three requests
 * share one Disposable, so starting any of them cancels the one still running, and onCleared
 * disposes the last one. Work runs on the RxJava io scheduler, and results are published with
 * postValue. A successful claim also records a claim event locally, and a successful claim or
 * reject deletes the model from the repository.
 */
package app.renbevia.driver.feat.stored.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class StoredInfoViewModel(
    private val userRepository: UserRepository,
    private val repository: StoredRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    //================================================================================
    // Disposable
    //================================================================================
    private var disposable: Disposable? = null

    override fun onCleared() {
        // Disposing the last in-flight request stops its callbacks from posting to LiveData after
        // the ViewModel is gone.
        disposable?.dispose()
        super.onCleared()
    }

    //================================================================================
    // LiveData
    //================================================================================
    private val _data = MutableLiveData<StoredModel>()
    val data: LiveData<StoredModel> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    //================================================================================
    // Get data
    //================================================================================
    fun get(id: String) {
        disposable?.dispose()
        // The empty error handler ignores a failed lookup, so data keeps whatever value it held
        // before.
        disposable = repository.getByTime(id)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.w("storedModel : $it")
                    // The code uses postValue rather than setValue because this callback runs on
                    // an io thread, not the main thread.
                    _data.postValue(it)
                },
                {}
            )
    }

    //================================================================================
    // Claim and reject
    //================================================================================
    fun claim(model: StoredModel): LiveData<ActionState> {
        // Loading is posted before the request starts. The method returns the same LiveData that
        // is exposed as state, so a caller may observe either one.
        _state.postValue(ActionState.Loading)
        disposable?.dispose()
        disposable = repository.claim(userRepository.getUser(), model)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    when (response.code()) {
                        200 -> {
                            // The claim event is saved and the model deleted before Success is
                            // posted, so both calls have already been made when observers see
                            // Success.
                            saveEventLocal(model)
                            repository.delete(model)
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(
                                ActionState.UnhandledError(
                                    response.code(),
                                    "Password doesn't match"
                                )
                            )
                        }
                        else -> {
                            // Any status other than 200 or 401 becomes UnknownError, carrying the
                            // error body text, or an empty string when there is no body.
                            val errBody = response.errorBody()
                            _state.postValue(ActionState.UnknownError(errBody?.string() ?: ""))
                        }
                    }
                },
                {
                    // This branch handles failures of the request itself, as distinct from non-200
                    // responses, and it maps every such failure to ConnectionError.
                    _state.postValue(ActionState.ConnectionError)
                }
            )
        return _state
    }

    /**
     * Follows the same flow as claim, except that a 200 response only deletes the model and saves
     * no event.
     */
    fun reject(model: StoredModel): LiveData<ActionState> {
        _state.postValue(ActionState.Loading)
        disposable?.dispose()
        disposable = repository.reject(userRepository.getUser(), model)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    when (response.code()) {
                        200 -> {
                            repository.delete(model)
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(
                                ActionState.UnhandledError(
                                    response.code(),
                                    "Password doesn't match"
                                )
                            )
                        }
                        else -> {
                            val errBody = response.errorBody()
                            _state.postValue(ActionState.UnknownError(errBody?.string() ?: ""))
                        }
                    }
                },
                {
                    _state.postValue(ActionState.ConnectionError)
                }
            )
        return _state
    }

    private fun saveEventLocal(model: StoredModel) {
        // Stamps the event with today's date in the user's time zone, the current UTC time, the
        // current vehicle and location, and AppNotificationCenter.eld's current value.
        // model.eventCode must be non-null here, or the !! throws before anything is saved.
        val date = currentDate(userRepository.getTimeZone())
        val claimEvent = eventRepository.getClaimStoredEventModel(
            date,
            model.eventCode!!,
            vehicleRepository.getVehicle(),
            null,
            getLongTimeInUTC(),
            "Unidentified Driver",
            "AUTO",
            getLocation(),
            AppNotificationCenter.eld.value
        )
        eventRepository.saveToLocal(claimEvent)
    }
}
