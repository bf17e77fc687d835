/*
 * Supplies the date list screen with its rows, load state and certification flag. Creating it
 * starts both loads. getData sums today's "DS_D" event durations, converts the total to seconds,
 * and writes it into the entry whose logDate equals today. The state goes from Loading to Success
 * or ConnectionError. Each load disposes its previous subscription, and onCleared disposes both.
 */
package app.renbevia.driver.feat.date.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.getLongTimeInTimeZone
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DateListViewModel(
    private val userRepository: UserRepository,
    private val repository: DateRepository,
    private val eventRepository: EventRepository
) : BaseViewModel() {
    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    private var disposable: Disposable? = null
    private var certifyDisposable: Disposable? = null

    /**
     * Holds the stored userRepository.form value until certification() posts the fetched one.
     */
    private val _certify = MutableLiveData<Boolean>().apply {
        value = userRepository.form
    }

    val certify: LiveData<Boolean> = _certify

    private val _data = MutableLiveData<List<DateEntity>>()
    val data: LiveData<List<DateEntity>> = _data

    /**
     * Read from userRepository on every access rather than cached.
     */
    val timezone: String
        get() = userRepository.getTimeZone()

    init {
        getData()
        certification()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)
        // This value is also what each entry's logDate is compared against below. The two
        // following values are the other bounds passed to the event query.
        val currentTimeMillis = currentDate(userRepository.getTimeZone())
        val currentMilis = dayToTime(currentTimeMillis, userRepository.getTimeZone())
        val until = getLongTimeInTimeZone(userRepository.getTimeZone())
        // Disposing first cancels an earlier query still in flight, so a slower, older result
        // cannot overwrite newer data.
        disposable?.dispose()
        disposable = eventRepository.getEventsByDate(currentTimeMillis, currentMilis, until)
            .flatMap { list ->
                var totalDrivingTime = 0L
                val filteredEvents = list.filter { it.eventCode == "DS_D" }
                filteredEvents.forEach {
                    totalDrivingTime += it.getDuration(
                        currentTimeMillis,
                        timeZone = userRepository.getTimeZone()
                    )
                }
                // Durations are summed in milliseconds and truncated to seconds, the unit the
                // adapter formats. For example, 5,430,900 ms becomes 5,430 s.
                totalDrivingTime /= 1000
                val durationTime = totalDrivingTime
                // Today's entry gets the driving time summed from today's events
                repository.getLogListData().map { responseList ->
                    responseList.map {
                        // Only today's entry is replaced; if no entry matches, the summed time is
                        // discarded.
                        it.copy(
                            timeDriven = if (it.logDate == currentTimeMillis) durationTime else it.timeDriven
                        )
                    }
                }

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                _state.postValue(ActionState.Success)
                _data.postValue(it)
            }, {
                // An error from either the event query or the list query lands here. Nothing is
                // posted to data, so the last list stays shown.
                _state.postValue(ActionState.ConnectionError)
            })
    }

    fun certification() {
        certifyDisposable?.dispose()
        // postValue hands the result to the main thread without observeOn. Errors are ignored,
        // leaving the current value.
        certifyDisposable = repository.getCertify(userRepository.getTimeZone())
            .subscribeOn(Schedulers.io())
            .subscribe({
                _certify.postValue(it)
            }, {
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        certifyDisposable?.dispose()
    }
}
