/*
 * Loads the log dates that are not yet certified on a background thread and publishes them,
 * without today's date in the user's time zone, together with a loading, success or
 * connection-error state. Certifying a date marks it certified, raises its certification number
 * and builds a certify event from the vehicle, diagnostic status, location, ELD state and a new
 * sequence id. The event is saved locally and the list is then reloaded. The list is first loaded
 * when the view model is created, and only the newest load subscription is kept, which is disposed
 * when the view model is cleared.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DateCertifyViewModel(
    private val userRepository: UserRepository,
    private val repository: DateRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository
) :
    BaseViewModel() {
    private var disposable: Disposable? = null
    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState>
        get() = _state

    private val _data = MutableLiveData<List<DateEntity>>()
    val data: LiveData<List<DateEntity>>
        get() = _data

    init {
        getData()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)
        // Disposing the earlier load first means that a reload started after a certification
        // cannot be overwritten later by an older, stale result.
        disposable?.dispose()
        disposable = repository.getUnCertified()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _state.postValue(ActionState.Success)
                _data.postValue(it.filterNot { date -> date.logDate == currentDate(userRepository.getTimeZone()) }) // we are not adding the current date
            }, {
                _state.postValue(ActionState.ConnectionError)
            })
    }

    fun certifyLogsBasedOnDate(model: DateEntity, time: Long): EventModel {
        repository.setCertified(model.logDate ?: "", true)

        // The number goes up by one but holds at 9: null becomes 1, 3 becomes 4, and 9 stays 9.
        val certificationNumber = model.certificationNumber
        repository.setNumber(
            model.logDate ?: "",
            if (certificationNumber == 9) 9 else ((certificationNumber
                ?: 0) + 1)
        )
        // The diagnostic type sets both flags and the code passed here: diagnostic gives "1",
        // malfunction gives "P", and any other type gives null.
        val event = eventRepository.getCertifyEvent(
            currentDate(userRepository.getTimeZone()),
            model,
            time,
            vehicleRepository.getVehicle(),
            userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode,
            userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.MALFUNCTION.statusCode,
            if (userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode) "1"
            else if (userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.MALFUNCTION.statusCode) "P"
            else null,
            getLocation(),
            AppNotificationCenter.eld.value as EldModel?, getSequenceId()
        )
        eventRepository.saveToLocalWithoutLocation(event)
        // Reloading after setCertified lets getUnCertified leave this date out of the refreshed
        // list.
        getData()
        return event
    }

    /**
     * Reads the stored counter, adds one and saves the result before returning it, so the next
     * call continues from there; for example, a stored 41 returns 42 and leaves 42 stored.
     */
    private fun getSequenceId(): Int {
        val sequence = userRepository.getSeqId() + 1
        userRepository.setSeqId(sequence)
        return sequence
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
