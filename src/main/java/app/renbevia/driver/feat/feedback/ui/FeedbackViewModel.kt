/*
 * Builds a feedback record from the current user, vehicle, device and local time, then sends it
 * through FeedbackRepository on the IO scheduler. The outcome comes back as an ActionState on a
 * fresh LiveData. Only one request is tracked: a new call disposes the previous subscription, and
 * onCleared disposes the last one.
 */
package app.renbevia.driver.feat.feedback.ui

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.deviceName
import app.renbevia.driver.feat.feedback.logic.FeedbackModel
import app.renbevia.driver.feat.feedback.logic.FeedbackRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedbackViewModel(
    private val userRepository: UserRepository,
    private val repository: FeedbackRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null

    fun sendFeedbackToServer(message: String): LiveData<ActionState> {
        // Gives local time with no zone offset; 14:05:09 becomes "…T14:05:09". Locale.US keeps the
        // digits ASCII on any device locale.
        val timeToSend = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
        val result = MutableLiveData<ActionState>()

        val user = userRepository.getUser()
        val userId = user._id
        val boxId = vehicleRepository.getVehicle()._id
        val name = deviceName()
        val cId = user.companyId
        val feedbackModel = FeedbackModel(
            userId,
            boxId,
            "2.0.9",
            Build.VERSION.RELEASE,
            "Android",
            name,
            message,
            timeToSend,
            cId
        )
        // Once disposed, the earlier call's LiveData never gets a value.
        disposable?.dispose()
        disposable = repository.send(userRepository.getUser(), feedbackModel)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.code() == 200) {
                    result.postValue(ActionState.Success)
                } else {
                    val body = response.errorBody()?.string() ?: ""
                    result.postValue(ActionState.UnhandledError(response.code(), body))
                }
            }, {
                // Any thrown error, not just a network failure, is reported as ConnectionError.
                result.postValue(ActionState.ConnectionError)
            })
        return result
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
