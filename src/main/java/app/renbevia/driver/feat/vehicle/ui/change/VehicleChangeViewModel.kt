/*
 * Loads the stored vehicle lists from the local repository and publishes them through LiveData for
 * the dialog to observe.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleDBResponse
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.disposables.Disposable

class VehicleChangeViewModel(
    private val userRepository: UserRepository, private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    /**
     * Holds the one active load, so a new getAll or onCleared can cancel it.
     */
    private var disposable: Disposable? = null

    // LiveData to hold the vehicle list
    private val _data = MutableLiveData<VehicleDBResponse>()
    val data: LiveData<VehicleDBResponse> get() = _data

    init {
        getAll()
    }

    fun getAll() {
        disposable?.dispose()
        // postValue accepts results from any thread. On error the empty handler posts nothing, so
        // data keeps its last value.
        disposable = vehicleRepository.getVehicleFromLocal().subscribe({
            _data.postValue(it)
        }, {})
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
