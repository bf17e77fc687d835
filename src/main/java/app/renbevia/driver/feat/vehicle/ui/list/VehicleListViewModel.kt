/*
 * Loads the user's vehicles into LiveData, reports the selected VIN and vehicle number, registers
 * a chosen vehicle with the server, and refreshes the stored user settings. Construction starts
 * the first load. get and register share one disposable, so starting either one cancels whichever
 * request is still pending; for example, registering during a load drops that load. getUserSetting
 * keeps its own disposable and does not interfere. A 401 from get or register logs the user out.
 */
package app.renbevia.driver.feat.vehicle.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VehicleListViewModel(
    private val userRepository: UserRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var settingDisposal: Disposable? = null

    private val _data = MutableLiveData<List<VehicleModel>>()
    val data: LiveData<List<VehicleModel>> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    init {
        get()
    }

    fun get() {
        // Loading is posted before the request starts; postValue accepts calls from any thread, so
        // no observeOn is needed here.
        _state.postValue(ActionState.Loading)
        disposable?.dispose()
        disposable = vehicleRepository.getAll(userRepository.getUser())
            .subscribe({ r ->
                when (r.code()) {
                    200 -> {
                        _state.postValue(ActionState.Success)
                        val response = r.body()
                        // A 200 with no body posts a null list.
                        _data.postValue(response?.data)
                    }
                    401 -> {
                        // No state is posted on 401, so state stays at Loading.
                        AppNotificationCenter.logOut()
                    }
                    417 -> {
                        _state.postValue(ActionState.UnknownError("Vehicles not available."))
                    }
                    else -> {
                        _state.postValue(ActionState.ConnectionError)
                    }
                }
            }, {
                _state.postValue(ActionState.ConnectionError)
            })

    }

    fun selectedVin(): String? {
        return userRepository.getSettings().vinNumber
    }

    fun selectedVehicle(): String? {
        return vehicleRepository.getVehicle().vehicleNumber
    }

    /**
     * Each call returns its own LiveData, so the caller observes only this registration and not
     * the shared state. The location sent comes from the ELD when it is connected, otherwise from
     * GPS.
     */
    fun register(model: VehicleModel): LiveData<ActionState> {
        val state = MutableLiveData<ActionState>()
        val location = if (EldService.isConnected()) App.eldLocation else App.gpsLocation
        disposable?.dispose()
        disposable = vehicleRepository.change(userRepository.getUser(), model.toNetwork(location))
            .subscribe({ r ->
                when (r.code()) {
                    200 -> {
                        // The local selection is stored only after the server accepts it with 200.
                        vehicleRepository.setVehicle(model)
                        state.postValue(ActionState.Success)
                    }
                    401 -> {
                        AppNotificationCenter.logOut()
                    }
                    else -> {
                        state.postValue(ActionState.ConnectionError)
                    }
                }
            }, {
                state.postValue(ActionState.ConnectionError)
            })
        return state
    }

    fun getUserSetting() {
        settingDisposal?.dispose()
        // The work runs on the IO scheduler, and results are delivered on the main thread. A null
        // data field leaves the stored settings unchanged.
        settingDisposal = vehicleRepository.getSetting(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                val setting = r.body()?.data
                if (setting != null) {
                    userRepository.setSettings(setting)
                }
            }, {
                // A failed request keeps the previously stored settings.
            })
    }
}
