/*
 * Fetches the user's DVIR list and exposes it to the screen through LiveData, along with a loading
 * and result state. Creating the view model starts the first fetch, and calling getData again
 * cancels any request still running before starting a new one. A 200 reply gives Success and the
 * list sorted newest first, a 401 logs the user out, and any other code or thrown error gives
 * ConnectionError. onCleared cancels the last request.
 */
package app.renbevia.driver.feat.dvir.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dvir.logic.DvirModel
import app.renbevia.driver.feat.dvir.logic.DvirRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DVIRListViewModel(
    private val userRepository: UserRepository,
    private val repository: DvirRepository,
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private val _data = MutableLiveData<List<DvirModel>>()
    // Getter renamed on the JVM so it does not clash with getData()
    @get:JvmName("getData_2")
    val data: LiveData<List<DvirModel>> = _data
    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    fun getTimeZone(): String = userRepository.getTimeZone()

    init {
        getData()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)
        // Cancelling the earlier subscription first stops an older reply from overwriting the
        // result of a newer refresh.
        disposable?.dispose()
        disposable = repository.getAll(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if(it.code() == 200) {
                    // Callbacks run on the io scheduler, so postValue is needed; setValue may only
                    // be called on the main thread.
                    _state.postValue(ActionState.Success)
                    // If the body or list is missing, an empty list is posted instead of null.
                    _data.postValue(it.body()?.data?.dvirList?.sortedByDescending { it.updatedAt } ?: listOf())
                } else if(it.code() == 401) {
                    AppNotificationCenter.logOut()
                } else {
                    _state.postValue(ActionState.ConnectionError)
                }
            }, {
                _state.postValue(ActionState.ConnectionError)
            })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
