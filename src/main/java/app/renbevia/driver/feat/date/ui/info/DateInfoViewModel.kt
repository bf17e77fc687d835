/*
 * Loads everything shown for one log date and publishes it through LiveData. getData builds a time
 * window for the date, then zips four repository streams into one DateInfoModel: events with their
 * computed HOS graph, the doc, the date entity and its violations. It sets state to Loading, then
 * to Success with data, or to ConnectionError. getDutyEvens separately fills dutyEvent. Each
 * request disposes the previous subscription of its kind, and onCleared disposes both.
 */
package app.renbevia.driver.feat.date.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.getLongTimeInTimeZone
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.schedulers.Schedulers

class DateInfoViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository, private val docRepository: DocRepository,
    private val dateRepository: DateRepository,
    private val violationRepository: ViolationRepository
) :
    BaseViewModel() {

    /**
     * Reads the repository on every access, so a time-zone change is picked up without recreating
     * the ViewModel.
     */
    val timeZone get() = userRepository.getTimeZone()

    private var disposable: Disposable? = null
    private var dutyDisposable: Disposable? = null
    private val _data = MutableLiveData<DateInfoModel>()
    val data: LiveData<DateInfoModel> get() = _data
    private val _dutyEvent = MutableLiveData<List<EventModel>>()
    val dutyEvent: LiveData<List<EventModel>> get() = _dutyEvent
    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> get() = _state

    /**
     * For today the window ends at the current time; for other dates it spans one day. For
     * example, start 1,700,000,000,000 gives end 1,700,086,400,000.
     */
    fun getData(logDate: String) {
        _state.postValue(ActionState.Loading)
        val start = dayToTime(logDate, userRepository.getTimeZone())
        val end = if (logDate == currentDate(userRepository.getTimeZone())) {
            getLongTimeInTimeZone(userRepository.getTimeZone())
        } else {
            val dayTime = 86400000L // one day in milliseconds
            start + dayTime
        }
        // Dropping the earlier subscription stops a slower result for a previously requested date
        // from posting over the newer one.
        disposable?.dispose()

        // zip emits only after all four sources emit, and an error in any one fails the whole
        // load. The combined model copies the id, certified flag and entity from the DateEntity,
        // and builds coDriver from its co-driver username and full name.
        this.disposable = Observable.zip(
            eventRepository.getEventsByDate(logDate, start, end)
                .flatMap { events ->
                    eventRepository.getHOSFromLocal(
                        logDate == currentDate(userRepository.getTimeZone()),
                        userRepository.getTimeZone(), events
                    ).map { hos ->
                        DateInfoModel(logDate = logDate, graph = hos, events = events)
                    }
                }.toObservable(),
            docRepository.getFromLocal(logDate).toObservable(),
            dateRepository.getByLogDate(logDate).toObservable(),
            violationRepository.getViolationByDate(logDate).toObservable(),
            Function4 { e: DateInfoModel, a: DocModel, b: DateEntity, d: List<ViolationModel> ->
                e.copy(
                    logId = b.id,
                    doc = a,
                    isCertified = b.certified,
                    info = b,
                    violations = d,
                    coDriver = UserModel(
                        userName = b.coDriverUsername,
                        firstName = b.coDriverFullName
                    )
                )
            }
        )

            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // postValue is used because the callbacks run off the main thread; state is
                    // posted before data.
                    _state.postValue(ActionState.Success)
                    _data.postValue(it)
                },
                {
                    // Every failure, whatever its source, is reported as ConnectionError, and data
                    // keeps its previous value.
                    _state.postValue(ActionState.ConnectionError)
                }
            )
    }

    /**
     * Does not touch state, so a failure here is silent and dutyEvent keeps its last list.
     */
    fun getDutyEvens(logDate: String) {
        dutyDisposable?.dispose()
        this.dutyDisposable = eventRepository.getDutyEventByDate(logDate)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    _dutyEvent.postValue(it)
                },
                {
                    // errors are ignored
                }
            )
    }

    /**
     * Disposing both subscriptions stops late results from posting into LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        dutyDisposable?.dispose()
    }
}
