/*
 * Fetches the current user's drivers from the repository on an IO thread and publishes the list,
 * plus a loading, success or error state, as LiveData for the UI. A load starts on construction
 * and can be rerun. Assigning a driver returns a new LiveData for that call's outcome. Starting a
 * load or an assign disposes the previous one of the same kind, and clearing disposes both.
 */
package app.renbevia.driver.feat.driver.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DriverListViewModel(
    private val userRepository: UserRepository,
    private val repository: DriverRepository,
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var disposable2: Disposable? = null
    private val _data = MutableLiveData<List<DriverModel>>()
    val dataList: LiveData<List<DriverModel>> = _data
    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    init {
        getData()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)
        // Dropping the earlier load keeps a slow, stale response from overwriting newer data.
        disposable?.dispose()
        disposable = repository.getAll(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        _state.postValue(ActionState.Success)
                        // Success is posted even when the body or data is null, and the list then
                        // keeps its previous value.
                        response.body()?.data?.let { _data.postValue(it) }
                    }
                    // Unauthorized: the session is no longer valid
                    401 -> {
                        // No state is posted here, so state stays Loading.
                        AppNotificationCenter.logOut()
                    }
                    else -> _state.postValue(ActionState.ConnectionError)
                }
            }, {
                _state.postValue(ActionState.ConnectionError)
            })
    }

    fun assign(driver: DriverModel): LiveData<ActionState> {
        val data = MutableLiveData<ActionState>()
        // If an earlier assign is still pending, its LiveData never receives a result.
        disposable2?.dispose()
        // Only the driver's id is sent with the assign request
        disposable2 = repository.assign(userRepository.getUser(), DriverModel(_id = driver._id))
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Every other code, 401 included, becomes UnknownError carrying the HTTP message.
                if (it.code() == 200)
                    data.postValue(ActionState.Success)
                else
                    data.postValue(ActionState.UnknownError(it.message()))
            }, {
                data.postValue(ActionState.ConnectionError)
            })
        return data
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable2?.dispose()
    }

}
