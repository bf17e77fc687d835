/*
 * Logs in a co-driver by sending the current user and the given driver model to the driver
 * repository's auth call on the IO scheduler. Each call returns its own LiveData, which gets
 * Success or UnhandledError depending on the HTTP status, or ConnectionError if the stream fails.
 */
package app.renbevia.driver.feat.driver.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class CoDriverLoginViewModel(
    private val userRepository: UserRepository,
    private val repository: DriverRepository,
) : BaseViewModel() {

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    /**
     * Holds the single in-flight auth subscription, so a new login cancels the previous one and
     * clearing the view model stops it.
     */
    private var disposable: Disposable? = null

    /**
     * Callers must observe the returned LiveData, because results are posted to it from a
     * background thread.
     */
    fun coDriverLogin(model: DriverModel): MutableLiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()
        disposable?.dispose()
        disposable = repository
            .auth(userRepository.getUser(), model)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { resp ->
                    if (resp.code() == 200) {
                        userRepository.setCoDriverLoggedIn(true)
                        // A null password is stored as an empty string.
                        userRepository.coDriverPassword = model.cdPassword ?: ""
                        liveData.postValue(ActionState.Success)
                    } else {
                        // The error body is parsed as a JSON object and its "message" field is
                        // read.
                        val message = resp.errorBody()?.string()?.let { JSONObject(it) }?.getString("message")
                        liveData.postValue(ActionState.UnhandledError(resp.code(), message ?: ""))
                    }
                },
                {
                    liveData.postValue(ActionState.ConnectionError)
                }
            )
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
