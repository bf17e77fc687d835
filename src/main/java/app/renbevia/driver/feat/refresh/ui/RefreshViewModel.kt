/*
 * Gives the screen the driver, settings, log date and vehicle, and runs the refresh flows, turning
 * each server result into an ActionState on refreshState or updateState. State is read and written
 * through the repositories, while the dashboard and user status are pushed to
 * AppNotificationCenter rather than held here. Each request keeps its Disposable in a field and
 * disposes the previous one before starting. refreshDashboard and updateDashboard share one field,
 * so starting either cancels the other if it is still running.
 */
package app.renbevia.driver.feat.refresh.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.refresh.logic.RefreshUseCase
import app.renbevia.driver.feat.user.logic.SettingData
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RefreshViewModel(
    private val userRepository: UserRepository,
    private val dashboardRepository: DashboardRepository,
    private val refreshRepository: RefreshUseCase,
    private val vehicleRepository: VehicleRepository,
    private val offlineRepository: OfflineRepository,
) : BaseViewModel() {
    private var disposable: Disposable? = null

    private val _user = MutableLiveData<UserModel>()
    val user: LiveData<UserModel> = _user

    private val _settings = MutableLiveData<SettingData>()
    val settings: LiveData<SettingData> = _settings

    private val _date = MutableLiveData<DateEntity>()
    val date: LiveData<DateEntity> = _date

    private val _vehicle = MutableLiveData<VehicleModel>()
    val vehicle: LiveData<VehicleModel> = _vehicle

    private val _refreshState = MutableLiveData<ActionState>()
    val refreshState: LiveData<ActionState> = _refreshState

    private val _updateState = MutableLiveData<ActionState>()
    val updateState: LiveData<ActionState> = _updateState

    /**
     * Settings and date are set directly, which needs the main thread, and observers see them at
     * once. User and vehicle are posted and arrive only after the next main-loop pass.
     */
    init {
        _settings.value = userRepository.getSettings()
        _date.value = userRepository.date
        _user.postValue(userRepository.getUser())
        _vehicle.postValue(vehicleRepository.getVehicle())
    }

    var pin: String
        get() = userRepository.pin
        set(value) {
            userRepository.pin = value
        }

    var eldMacAddress: String
        get() = userRepository.eldMacAddress
        set(value) {
            userRepository.eldMacAddress = value
        }

    fun setStatus(status: Status) {
        userRepository.status = status
    }

    /**
     * The vehicle is stored and then posted, so observers follow without re-reading the
     * repository.
     */
    fun setVehicle(model: VehicleModel) {
        vehicleRepository.setVehicle(model)
        _vehicle.postValue(model)
    }

    /**
     * Clears the co-driver id and logged-in flag, then re-reads the user so observers see the
     * change.
     */
    fun removeCoDriver() {
        userRepository.updateCoDriver("")
        userRepository.setCoDriverLoggedIn(false)
        _user.postValue(userRepository.getUser())
    }

    val timeZone: String
        get() = userRepository.getTimeZone()


    /**
     * Holds shouldFetch from the last successful refresh(), which overwrites this flag on every
     * result.
     */
    fun isFetched(): Boolean {
        return userRepository.fetched
    }

    fun dayChange(): Boolean {
        return userRepository.dayChange
    }

    private var refreshFetchHome: Disposable? = null
    /**
     * Only the dashboard changes here; refreshState is not touched, so the screen shows no loading
     * state or error for this call.
     */
    fun refreshDashboard() {
        refreshFetchHome?.dispose()
        refreshFetchHome = refreshRepository.fetchHome(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing body or data, or a failed request, leaves the current dashboard
                // unchanged.
                it.body()?.data?.toModel()?.let { it1 ->
                    AppNotificationCenter.setDashboard(it1)
                }
            }, { })
    }

    private var refresh: Disposable? = null
    @Synchronized
    fun refresh() {
        // Loading is posted before any work, and the stored user is re-posted so the screen shows
        // it while the request runs.
        _refreshState.postValue(ActionState.Loading)
        _user.postValue(userRepository.getUser())
        refresh?.dispose()
        // Pending offline data is synced first, and each value the sync emits starts a refresh
        // request with the user read at that moment. A sync error skips the refresh and reaches
        // the error handler.
        refresh = offlineRepository.sync(userRepository.getUser(), false)
            .flatMapSingle {
                refreshRepository.refresh(userRepository.getUser())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe({
                // Refresh time, fetched flag and refresh-date flag are recorded for every result,
                // even when shouldLogOut is not true.
                dashboardRepository.setLastRefreshTime(System.currentTimeMillis())
                userRepository.fetched = it.shouldFetch
                AppNotificationCenter.setRefreshDateInfo(true)
                _vehicle.postValue(vehicleRepository.getVehicle())
                it.dashboardData?.let { it1 ->
                    AppNotificationCenter.setDashboard(it1)
                }
                it.settingData?.let { it1 ->
                    _settings.postValue(it1)
                }
                it.logdata?.let { it1 ->
                    _date.postValue(it1)
                }
                it.status?.let { it1 ->
                    AppNotificationCenter.setUserStatus(it1)
                }

                // Example: shouldLogOut true with shouldFetch true gives Success. True with false
                // clears isNetworkError and gives ConnectionError. False or null gives
                // TokenExpired, whatever shouldFetch is.
                if (it.shouldLogOut == true) {
                    if (it.shouldFetch) {
                        _refreshState.postValue(ActionState.Success)
                    } else {
                        userRepository.isNetworkError = false
                        _refreshState.postValue(ActionState.ConnectionError)
                    }
                } else {
                    _refreshState.postValue(ActionState.TokenExpired)
                }
            }, {
                // A failed sync or request sets isNetworkError, while the server-reported
                // ConnectionError above clears it, so the flag tells the two cases apart.
                userRepository.isNetworkError = true
                _refreshState.postValue(ActionState.ConnectionError)
            })
    }

    fun updateDashboard() {
        refreshFetchHome?.dispose()
        refreshFetchHome = refreshRepository.updateAfterAddEditEvent(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                r.dashboardData?.let {
                    AppNotificationCenter.setDashboard(it)
                }
                // Same outcome as refresh(): logged in and fetched gives Success, logged in but
                // not fetched ConnectionError, and a false or null shouldLogOut TokenExpired.
                _updateState.postValue(
                    if (r.shouldLogOut != true) ActionState.TokenExpired
                    else if (r.shouldFetch) ActionState.Success else ActionState.ConnectionError
                )
            }, {
                // Unlike refresh(), a failure here leaves isNetworkError and the last refresh time
                // unchanged.
                _updateState.postValue(ActionState.ConnectionError)
            })
    }

    private var refreshSuggested: Disposable? = null
    /**
     * The result, or an error, is ignored; the call only triggers the repository update and is
     * cancelled by the next call.
     */
    fun refreshSuggestedEvents() {
        refreshSuggested?.dispose()
        refreshSuggested = refreshRepository.updatedSuggestedEvent(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
            }, { })
    }

    private var logDateDisposable: Disposable? = null
    fun update() {
        // Only delegates to the repository; nothing is subscribed to or posted here.
        refreshRepository.setNextDayLogDate()
    }

    override fun onCleared() {
        // Disposing cancels any request still running, so its callbacks cannot post to LiveData
        // after the model is cleared.
        disposable?.dispose()
        refreshFetchHome?.dispose()
        refresh?.dispose()
        refreshSuggested?.dispose()
        logDateDisposable?.dispose()
        super.onCleared()
    }
}
