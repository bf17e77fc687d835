/*
 * Each transfer call subscribes to a repository Rx stream with the current user and turns the HTTP
 * response code into an ActionState. The state is posted to a new LiveData that the call returns
 * to its caller. Each transfer kind has its own subscription field, so a new call cancels only the
 * previous call of the same kind, and onCleared cancels both.
 */
package app.renbevia.driver.feat.dot.ui

import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dot.logic.DotEmailModel
import app.renbevia.driver.feat.dot.logic.DotModel
import app.renbevia.driver.feat.dot.logic.DotRepository
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/**
 * Transfers the driver's logs to FMCSA or by e-mail and reports the outcome as an [ActionState]
 */
class DotViewModel(private val userRepository: UserRepository, private val repository: DotRepository) : BaseViewModel() {
    /**
     * Subscription for the FMCSA transfer. It is replaced on each call.
     */
    private var disposable:Disposable? = null
    /**
     * Subscription for the e-mail transfer.
     */
    private var disposable2:Disposable? = null

    /**
     * Fetched from the repository on every access, not cached.
     */
    val user: UserModel get() = userRepository.getUser()

    val timezone: String get() = userRepository.getTimeZone()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops in-flight callbacks from posting after the view model is cleared.
        disposable?.dispose()
        disposable2?.dispose()
    }

    fun initiateTransferLogToEmail(model: DotEmailModel): MutableLiveData<ActionState> {
        val response = MutableLiveData<ActionState>()

        // Disposing the earlier subscription means the LiveData already returned for that call may
        // never receive a value.
        disposable2?.dispose()
        disposable2 = repository.emailTransfer(userRepository.getUser(), model).subscribe({
            // Only 200 counts as success. A 201 with no error body falls to the else branch, finds
            // no message and posts null.
            when(it.code()) {
                200 -> response.postValue(ActionState.Success)

                406 ->{
                    // If the body is not JSON or lacks a "message" string, runCatching yields null
                    // and the fallback text is used.
                    val message = it.errorBody()?.string()?.let { body -> runCatching { JSONObject(body).getString("message") }.getOrNull() }
                        ?: "Unknown Error"

                    response.postValue(ActionState.UnknownError(message))
                }

                else -> {
                    val message = it.errorBody()?.string()
                        ?.let { body -> runCatching { JSONObject(body).getString("message") }.getOrNull() }

                    // Without a message the result is posted as null
                    response.postValue(message?.let { msg -> ActionState.UnhandledError(it.code(), msg) })
                }
            }

        }, {
            // Every stream error is reported as ConnectionError, whatever its cause.
            response.postValue(ActionState.ConnectionError)
        })
        return response
    }

    fun initiateTransferOfLogsToFMCSA(request: DotModel): MutableLiveData<ActionState> {
        val response = MutableLiveData<ActionState>()

        // The previous FMCSA call's LiveData is abandoned in the same way.
        disposable?.dispose()
        disposable = repository.transfer(userRepository.getUser(), request).subscribe({
            // Same code handling as the e-mail transfer.
            when(it.code()) {
                200 -> response.postValue(ActionState.Success)

                406 ->{
                    val message = it.errorBody()?.string()?.let { body -> runCatching { JSONObject(body).getString("message") }.getOrNull() }
                        ?: "Unknown Error"

                    response.postValue(ActionState.UnknownError(message))
                }

                else -> {
                    val message = it.errorBody()?.string()
                        ?.let { body -> runCatching { JSONObject(body).getString("message") }.getOrNull() }

                    // Without a message the result is posted as null
                    response.postValue(message?.let { msg -> ActionState.UnhandledError(it.code(), msg) })
                }
            }
        }, {
            response.postValue(ActionState.ConnectionError)
        })
        return response
    }
}
