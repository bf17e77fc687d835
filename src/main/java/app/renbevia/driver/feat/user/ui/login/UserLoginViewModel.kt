/*
 * Drives the driver login screen: each action starts a repository call, reads the HTTP response,
 * and reports the outcome through a new LiveData of ActionState that the caller observes. On a 200
 * login, the user is merged with the response token. The stored sequence id is then kept or reset
 * by comparing the new driver pair with the stored one. Vehicle, user, password and the logged-in
 * flag are saved before Success is posted. login and loginContinue share one disposable, so
 * starting either cancels a pending call of the other, while logout has its own and both are
 * released in onCleared.
 */
package app.renbevia.driver.feat.user.ui.login

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.user.logic.AuthModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

class UserLoginViewModel(
    private val userRepository: UserRepository,
    private val deviceRepository: DeviceRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    /**
     * Holds the subscription of whichever login call is in flight; replacing it disposes the
     * previous one, so that earlier LiveData receives no value.
     */
    private var disposable: Disposable? = null
    /**
     * Logout subscription, kept apart so a logout never cancels a login request.
     */
    private var disposable2: Disposable? = null

    /**
     * Reads and writes go straight through to the device repository; nothing is cached here.
     */
    var firebaseToken: String
        get() = deviceRepository.getFirebaseToken()
        set(value) {
            deviceRepository.setFirebaseToken(value)
        }

    /**
     * The firebaseToken parameter shadows the property; when omitted, null is sent as the FCM
     * token rather than the stored one.
     */
    fun login(userName: String, password: String, firebaseToken: String? = null): LiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()

        disposable?.dispose()
        disposable = userRepository.login(AuthModel(userName = userName, password = password, fcmToken = firebaseToken))
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // The user payload is copied with the top-level token from the same body;
                        // if body or data is null, the 200 case posts nothing.
                        it.body()?.data?.copy(token = it.body()?.token)?.apply {
                            // Keep the sequence id only when the same driver (or driver pair) logs in again
                            val tmpSeqId = userRepository.getSeqId()
                            val oldUserID = userRepository.getUser()._id
                            val oldCodID = userRepository.coDriverId
                            // Example: stored driver A with co-driver B; a new login as B with
                            // co-driver A reaches the fourth branch and keeps the sequence id,
                            // while a login as C resets it to 0; with no stored driver or
                            // co-driver the id starts at 0.
                            if (TextUtils.isEmpty(oldUserID) && TextUtils.isEmpty(oldCodID)) {
                                userRepository.setSeqId(0)
                            } else if (oldUserID.equals(_id, true)) {
                                userRepository.setSeqId(tmpSeqId)
                            } else if (oldUserID.equals(_id, true) && oldCodID.equals(coDriverId, true)) {
                                userRepository.setSeqId(tmpSeqId)
                            } else if (oldUserID.equals(coDriverId, true) && oldCodID.equals(_id, true)) {
                                userRepository.setSeqId(tmpSeqId)
                            } else {
                                userRepository.setSeqId(0)
                            }
                            // Vehicle and user are saved before the logged-in flag and the Success
                            // post, so observers reacting to Success find them already stored.
                            vehicleRepository.setVehicle(VehicleModel(assignedVehicleId, vehicleNumber))
                            userRepository.insertUser(this)
                            userRepository.password = password
                            userRepository.isUserLoggedIn = true
                            liveData.postValue(LoginState.Success(this))
                        }
                    }
                    401 -> {
                        // Reads the message field of the JSON error body; if the error body is
                        // absent, the posted value is null.
                        val szError = it.errorBody()?.string()?.let { body -> JSONObject(body) }?.getString("message")
                        liveData.postValue(szError?.let { message -> LoginState.Error(message) })
                    }
                    406 -> {
                        // Status 406 maps to AlreadyLogged rather than to an error.
                        liveData.postValue(LoginState.AlreadyLogged)
                    }
                    else -> {
                        // Any other status passes its code and HTTP message on to the observer.
                        liveData.postValue(ActionState.UnhandledError(it.code(), it.message()))
                    }
                }

            }, {
                // Any error signalled by the stream, not only a network failure, is reported as
                // ConnectionError.
                liveData.postValue(ActionState.ConnectionError)
            })

        return liveData
    }

    fun loginContinue(userName: String, password: String): MutableLiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()
        // Only the user name and the stored FCM token go into the request; the password is saved
        // locally after success.
        val authModel = AuthModel(userName = userName, fcmToken = deviceRepository.getFirebaseToken())

        disposable?.dispose()
        disposable = userRepository.loginContinue(authModel)
            .subscribe ( {
                when (it.code()) {
                    200 -> {
                        // Success is posted with the user as received, while the copy carrying the
                        // token is the one stored.
                        it.body()?.data?.let { user ->
                            user.copy(token = it.body()?.token).apply {
                                // Keep the sequence id only when the same driver (or driver pair) logs in again
                                val tmpSeqId = userRepository.getSeqId()
                                val oldUserID = userRepository.getUser()._id
                                val oldCodID = userRepository.coDriverId
                                if (TextUtils.isEmpty(oldUserID) && TextUtils.isEmpty(oldCodID)) {
                                    userRepository.setSeqId(0)
                                } else if (oldUserID.equals(_id, true)) {
                                    userRepository.setSeqId(tmpSeqId)
                                } else if (oldUserID.equals(_id, true) && oldCodID.equals(coDriverId, true)) {
                                    userRepository.setSeqId(tmpSeqId)
                                } else if (oldUserID.equals(coDriverId, true) && oldCodID.equals(_id, true)) {
                                    userRepository.setSeqId(tmpSeqId)
                                } else {
                                    userRepository.setSeqId(0)
                                }

                                // This path also stores the VIN with the vehicle.
                                vehicleRepository.setVehicle(VehicleModel(assignedVehicleId, vehicleNumber, vin = vin))
                                userRepository.insertUser(this)
                                userRepository.password = password
                                userRepository.isUserLoggedIn = true
                                liveData.postValue(LoginState.Success(user))
                            }
                        }
                    }
                    401 -> {
                        val szError = it.errorBody()?.string()?.let { body -> JSONObject(body) }?.getString("message")
                        liveData.postValue(szError?.let { message -> LoginState.Error(message) })
                    }
                    406 -> {
                        liveData.postValue(LoginState.AlreadyLogged)
                    }
                    else -> {
                        liveData.postValue(ActionState.UnhandledError(it.code(), it.message()))
                    }
                }
            }, {
                liveData.postValue(ActionState.ConnectionError)
            })

        return liveData
    }

    fun userLogout(): MutableLiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()

        disposable2?.dispose()
        disposable2 = userRepository.logout()
            .subscribe({
                // Any non-200 status is reported as ConnectionError, and the stored user is left
                // in place.
                if (it.code() != 200) {
                    liveData.postValue(ActionState.ConnectionError)
                } else {
                    // Local user data is cleared only after the server confirms the logout.
                    userRepository.clearUser()
                    liveData.postValue(ActionState.Success)
                }
            }, {
                liveData.postValue(ActionState.ConnectionError)
            })
        return liveData
    }

    /**
     * Disposing both subscriptions stops callbacks from posting to LiveData once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        disposable2?.dispose()
        super.onCleared()
    }

    /**
     * Outcomes specific to login, posted through the same LiveData as the generic ActionState
     * values.
     */
    sealed class LoginState: ActionState() {
        data class Success(val user: UserModel): ActionState()
        data class Error(val message: String): ActionState()
        object AlreadyLogged: ActionState()
    }
}
