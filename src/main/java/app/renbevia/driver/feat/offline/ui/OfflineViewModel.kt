/*
 * Exposes OfflineRepository writes to the UI, each run on the io scheduler with the current user
 * from UserRepository. refresh reports its outcome as LiveData, addLoginEvents may clear the
 * logged-in flag, and the other calls fire and forget. Single Disposable fields drop the
 * subscription of an earlier call to the same method, while the CompositeDisposable fields let
 * calls overlap.
 */
package app.renbevia.driver.feat.offline.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class OfflineViewModel(
    private val userRepository: UserRepository,
    private val offlineRepository: OfflineRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var changeDutyDisposable = CompositeDisposable()
    private val updateDisposable = CompositeDisposable()
    private var addDisposable: Disposable? = null

    /**
     * Returns fresh LiveData on each call, and postValue is needed because the result arrives off
     * the main thread. A true result maps to Success, while false or any error maps to
     * ConnectionError.
     */
    fun refresh(isNeedToSyncEvent: Boolean): LiveData<ActionState> {
        val data = MutableLiveData<ActionState>()
        // Disposing the previous refresh means its LiveData gets nothing further once another
        // refresh starts.
        disposable?.dispose()
        disposable = offlineRepository.sync(userRepository.getUser(), isNeedToSyncEvent)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it) data.postValue(ActionState.Success)
                else data.postValue(ActionState.ConnectionError)
            }, {
                data.postValue(ActionState.ConnectionError)

            })
        return data
    }

    fun changeDoc(model: DocModel) {
        updateDisposable.add(
            offlineRepository.changeDoc(userRepository.getUser(), model)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                })
        )

    }

    fun changeDuty(event: EventModel) {

        changeDutyDisposable.add(
            offlineRepository.changeDuty(userRepository.getUser(), event)
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                })
        )

    }

    fun addLoginEvents(event: EventModel) {
        addDisposable?.dispose()
        // Makes the same repository call as changeDuty but checks the result's code(): only code
        // 200 clears isUserLoggedIn, other codes are ignored and errors are only logged.
        addDisposable = offlineRepository.changeDuty(userRepository.getUser(), event)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    userRepository.isUserLoggedIn = false
                }
            }, {
                Timber.tag("AddEventsSeqId").e(it)
            })
    }

    fun certifyAll(certifyAll: List<EventModel>) {
        updateDisposable.add(
            offlineRepository.certifyAll(userRepository.getUser(), certifyAll)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                })
        )
    }
}
