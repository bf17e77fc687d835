/*
 * Deletes one DVIR record for the current user and reports the result as an ActionState on the
 * LiveData that delete returns. The request runs on the io scheduler, so results are sent with
 * postValue rather than setValue.
 */
package app.renbevia.driver.feat.dvir.ui.info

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

class DVIRInfoViewModel(
    private val userRepository: UserRepository,
    private val repository: DvirRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null

    fun delete(model: DvirModel): LiveData<ActionState> {
        val live = MutableLiveData<ActionState>()
        // Disposing the earlier subscription means a new delete cancels one still in flight. The
        // LiveData returned by the cancelled call then gets no value.
        disposable?.dispose()
        disposable =
            repository.delete(userRepository.getUser(), model._id ?: "")
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A status of 200 posts Success. A status of 401 logs out and posts nothing,
                    // so observers of live see no value. Any other status posts ConnectionError,
                    // as does an error raised by the request.
                    when(it.code()) {
                        200 -> live.postValue(ActionState.Success)
                        401 -> AppNotificationCenter.logOut()
                        else -> live.postValue(ActionState.ConnectionError)
                    }
                }, {
                    live.postValue(ActionState.ConnectionError)
                })
        return live
    }
}
