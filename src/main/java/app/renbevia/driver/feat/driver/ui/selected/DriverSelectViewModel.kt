/*
 * Manages the drivers assigned to the signed-in user: fetching the list, assigning and removing a
 * co-driver, and sending a duty change through the offline repository. Construction calls getData,
 * which publishes the assigned list into data and the outcome into state. getAssignedDriver,
 * assign and remove each return a new LiveData per call, so callers observe that object for the
 * result. getAssignedDriver also writes the co-driver's id and name into UserRepository. Five
 * separate Disposables let each kind of request restart on its own: calling the same method again
 * cancels its earlier request, and onCleared cancels them all.
 */
package app.renbevia.driver.feat.driver.ui.selected

import app.renbevia.driver.base.BaseViewModel

class DriverSelectViewModel(
    private val userRepository: app.renbevia.driver.feat.user.logic.UserRepository,
    private val repository: app.renbevia.driver.feat.driver.logic.DriverRepository,
    private val offlineRepository: app.renbevia.driver.feat.offline.logic.OfflineRepository
) : BaseViewModel() {

    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var disposable1: io.reactivex.rxjava3.disposables.Disposable? = null
    private var disposable2: io.reactivex.rxjava3.disposables.Disposable? = null
    private var disposable3: io.reactivex.rxjava3.disposables.Disposable? = null
    private var disposable4: io.reactivex.rxjava3.disposables.Disposable? = null

    private val _data = androidx.lifecycle.MutableLiveData<List<app.renbevia.driver.feat.driver.logic.DriverModel>>()
    // Getter renamed on the JVM so it does not clash with getData()
    @get:JvmName("getData_2")
    val data: androidx.lifecycle.LiveData<List<app.renbevia.driver.feat.driver.logic.DriverModel>> =
        _data
    private val _state = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
    val state: androidx.lifecycle.LiveData<app.renbevia.driver.base.ActionState> = _state


    init {
        getData()
    }

    /**
     * Public so the screen can refresh. Only a 200 with a non-null list updates data, but state
     * becomes Success on any 200, even when the body is empty.
     */
    fun getData() {
        disposable?.dispose()
        disposable = repository.getAssigned(userRepository.getUser())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.data?.let { data -> _data.postValue(data) }
                    _state.postValue(app.renbevia.driver.base.ActionState.Success)
                } else {
                    // Non-200 replies give UnknownError with the HTTP status message, while the
                    // other methods here pass the code and the error body.
                    _state.postValue(app.renbevia.driver.base.ActionState.UnknownError(it.message()))
                }
            }, {
                _state.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })
    }

    /**
     * Makes the same request as getData but on its own Disposable, so the two can run together
     * without cancelling each other.
     */
    fun getAssignedDriver(): androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState> {
        val result = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
        disposable1?.dispose()
        disposable1 = repository.getAssigned(userRepository.getUser())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.data?.let { data ->
                        data.getOrNull(1)?.let { driverData ->
                            updateCoDriverId(driverData)
                            // A missing _id is stored as an empty string, not null.
                            userRepository.coDriverId = driverData._id ?: ""
                        }
                        _data.postValue(data)
                    }
                    result.postValue(app.renbevia.driver.base.ActionState.Success)
                } else {
                    result.postValue(
                        app.renbevia.driver.base.ActionState.UnhandledError(
                            it.code(),
                            it.errorBody()?.string() ?: ""
                        )
                    )
                }
            }, {
                result.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })

        return result
    }

    /**
     * Writes "firstName lastName" only when firstName is non-null; otherwise the stored full name
     * is left as it was.
     */
    private fun updateCoDriverId(driverModel: app.renbevia.driver.feat.driver.logic.DriverModel) {
        driverModel.firstName?.let {
            userRepository.coDriverFullName = "${driverModel.firstName} ${driverModel.lastName}"
        }
    }

    fun assign(driver: app.renbevia.driver.feat.driver.logic.DriverModel): androidx.lifecycle.LiveData<app.renbevia.driver.base.ActionState> {
        val result = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
        disposable2?.dispose()
        // Only the _id is sent; the request builds a fresh DriverModel, so other fields of the
        // given model are not included.
        disposable2 = repository.assign(
            userRepository.getUser(),
            app.renbevia.driver.feat.driver.logic.DriverModel(_id = driver._id)
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> result.postValue(app.renbevia.driver.base.ActionState.Success)
                    else -> result.postValue(app.renbevia.driver.base.ActionState.UnknownError(it.message()))
                }
            }, {
                result.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })

        return result
    }

    /**
     * Both callbacks are empty, so neither the outcome nor an error of the duty change reaches the
     * caller.
     */
    fun forceLogoutUser(user: app.renbevia.driver.feat.user.logic.UserModel, event: app.renbevia.driver.feat.event.logic.EventModel) {
        disposable4?.dispose()
        disposable4 = offlineRepository.changeDuty(user, event)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({}, {})
    }

    fun remove(driver: app.renbevia.driver.feat.driver.logic.DriverModel): androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState> {
        val result = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
        disposable3?.dispose()
        disposable3 = repository.removeCoDriver(
            userRepository.getUser(),
            app.renbevia.driver.feat.driver.logic.DriverModel(_id = driver._id)
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                // On 200, updateCoDriver gets an empty string and the id, password and full name
                // are cleared; the coDriver model and the logged-in flag are left as they are.
                if (it.code() == 200) {
                    userRepository.updateCoDriver("")
                    userRepository.coDriverId = ""
                    userRepository.coDriverPassword = ""
                    userRepository.coDriverFullName = ""

                    result.postValue(app.renbevia.driver.base.ActionState.Success)
                } else {
                    result.postValue(
                        app.renbevia.driver.base.ActionState.UnhandledError(
                            it.code(),
                            it.errorBody()?.string() ?: ""
                        )
                    )
                }
            }, {
                result.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })

        return result
    }

    /**
     * Disposing each subscription stops pending results from being posted after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable1?.dispose()
        disposable2?.dispose()
        disposable3?.dispose()
        disposable4?.dispose()
    }

}
