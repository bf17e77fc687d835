/*
 * Loads the co-driver currently recorded for the signed-in user and lets the screen remove them.
 * Construction starts a fetch of the user's driver list on the IO scheduler. The entry whose _id
 * matches UserRepository.coDriverId is published through data, and progress and failure are
 * published through state. remove calls the repository and, on HTTP 200, wipes the co-driver
 * fields kept in UserRepository, reporting through a LiveData created for that call. Each request
 * keeps its own Disposable, so repeating a call cancels the one still in flight, and onCleared
 * cancels both.
 */
package app.renbevia.driver.feat.driver.ui.selectCoDriver

import app.renbevia.driver.base.BaseViewModel

class CoDriverSelectViewModel(
    private val userRepository: app.renbevia.driver.feat.user.logic.UserRepository,
    private val repository: app.renbevia.driver.feat.driver.logic.DriverRepository
) : BaseViewModel() {

    /**
     * Subscription for the list fetch; it is disposed and replaced on each getAssignedDriver call.
     */
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var disposable1: io.reactivex.rxjava3.disposables.Disposable? = null

    private val _data = androidx.lifecycle.MutableLiveData<app.renbevia.driver.feat.driver.logic.DriverModel>()
    val data: androidx.lifecycle.LiveData<app.renbevia.driver.feat.driver.logic.DriverModel> = _data

    private val _state = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
    val state: androidx.lifecycle.LiveData<app.renbevia.driver.base.ActionState> = _state

    init {
        getAssignedDriver()
    }

    private fun getAssignedDriver() {
        // postValue is used throughout because results arrive on an IO thread; Loading is posted
        // before the request is made.
        _state.postValue(app.renbevia.driver.base.ActionState.Loading)

        disposable?.dispose()
        disposable = repository.getAll(userRepository.getUser())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        _state.postValue(app.renbevia.driver.base.ActionState.Success)
                        val response = it.body()
                        // If the body, its data or a matching driver is missing, an empty
                        // DriverModel is posted, so observers still get a value on 200. For
                        // example, a list with drivers "a" and "b" and a coDriverId of "c" yields
                        // an empty model.
                        val model = response?.data?.firstOrNull { driver ->
                            driver._id == userRepository.coDriverId
                        } ?: app.renbevia.driver.feat.driver.logic.DriverModel()
                        _data.postValue(model)
                    }
                    // A 401 triggers a logout and posts nothing further, so state stays at
                    // Loading.
                    401 -> {
                        app.renbevia.driver.app.AppNotificationCenter.logOut()
                    }
                    else -> _state.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
                }
            }, {
                _state.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })
    }

    private fun updateCoDriverId(driverModel: app.renbevia.driver.feat.driver.logic.DriverModel) {
        driverModel.firstName?.let {
            userRepository.coDriverFullName = "${driverModel.firstName} ${driverModel.lastName}"
        }
    }

    /**
     * Returns a new LiveData for this call only, so the caller must observe the returned object
     * rather than state.
     */
    fun remove(driver: app.renbevia.driver.feat.driver.logic.DriverModel): androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState> {
        val result = androidx.lifecycle.MutableLiveData<app.renbevia.driver.base.ActionState>()
        disposable1?.dispose()
        disposable1 = repository.removeCoDriver(
            userRepository.getUser(),
            app.renbevia.driver.feat.driver.logic.DriverModel(_id = driver._id)
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // On 200 the stored co-driver, id, password, full name and logged-in flag
                        // are all reset, so later reads of UserRepository find no co-driver.
                        userRepository.updateCoDriver("")
                        userRepository.coDriver = app.renbevia.driver.feat.driver.logic.DriverModel()
                        userRepository.coDriverId = ""
                        userRepository.coDriverPassword = ""
                        userRepository.coDriverFullName = ""
                        userRepository.setCoDriverLoggedIn(false)
                        result.postValue(app.renbevia.driver.base.ActionState.Success)
                    }
                    else -> {
                        // The error body is read once, and an empty string is used when there is
                        // none.
                        val errorMessage = it.errorBody()?.string() ?: ""
                        result.postValue(
                            app.renbevia.driver.base.ActionState.UnhandledError(
                                it.code(),
                                errorMessage
                            )
                        )
                    }
                }
            }, {
                result.postValue(app.renbevia.driver.base.ActionState.ConnectionError)
            })


        return result
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable1?.dispose()
    }

}
