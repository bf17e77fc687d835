/*
 * Ends the user's session. Each call records one or two duty-change events through
 * OfflineRepository, then calls a logout endpoint on UserRepository, and reports the outcome as an
 * ActionState on a new LiveData. The steps run one after another through flatMap, and the first
 * failure skips the remaining steps and goes to the error handler. The two flows differ in which
 * outcomes clear the stored user.
 */
package app.renbevia.driver.feat.user.ui.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable

class UserLogoutViewModel(
    private val repository: UserRepository,
    private val offlineRepository: OfflineRepository
) : BaseViewModel() {

    /**
     * Holds the most recently started chain: logoutA simply replaces it, while logoutForce
     * disposes it first.
     */
    private var disposable: Disposable? = null

    /**
     * The second event is recorded after addEvent only when event is non-null, and logout runs
     * only after every recorded event succeeds.
     */
    fun logoutA(addEvent: EventModel, event: EventModel?): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        disposable = offlineRepository.changeDuty(repository.getUser(), addEvent)
            .flatMap { response ->
                event?.let { eventModel ->
                    offlineRepository.changeDuty(repository.getUser(), eventModel).flatMap {
                        repository.logout()
                    }
                } ?: repository.logout()
            }
            .subscribe({
                // A 200 with a null body or null data posts nothing and keeps the user. Any other
                // code clears the user and posts UnhandledError.
                if (it.code() == 200) {
                    it.body()?.let { response ->
                        response.data?.let {
                            repository.clearUser()
                            result.postValue(ActionState.Success)
                        }
                    }
                } else {
                    repository.clearUser()
                    result.postValue(ActionState.UnhandledError(it.code(), it.message()))
                }
            }, {
                // A failure in any step lands here, so the user is cleared even when no event was
                // recorded.
                repository.clearUser()
                result.postValue(ActionState.ConnectionError)
            })
        return result
    }

    /**
     * Disposes of any running logoutA chain first, so only this request posts a result. Records
     * addEvent, then ends the session with the forced logout. The user is cleared only on a 200
     * with data.
     */
    fun logoutForce(addEvent: EventModel): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        disposable?.dispose()

        disposable = offlineRepository.changeDuty(repository.getUser(), addEvent)
            .flatMap { repository.logoutForce() }.subscribe({
            when (it.code()) {
                // Unlike logoutA, a 401 here posts ConnectionError and keeps the stored user.
                401 -> {
                    result.postValue(ActionState.ConnectionError)
                }
                200 -> {
                    it.body()?.let { resp ->
                        resp.data?.let {
                            repository.clearUser()
                            result.postValue(ActionState.Success)
                        }
                    }
                }
                else -> {
                    result.postValue(ActionState.UnhandledError(it.code(), it.message()))
                }
            }
        }, {
            // Failures in this flow keep the stored user.
            result.postValue(ActionState.ConnectionError)
        })
        return result
    }

    fun clearUser() {
        repository.clearUser()
    }
}
