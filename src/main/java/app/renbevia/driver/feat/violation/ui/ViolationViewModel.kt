/*
 * Loads the violations for one date from the repository on the io scheduler and publishes the
 * result through `data`. Only one request is live at a time, and a failed request leaves `data` as
 * it was.
 */
package app.renbevia.driver.feat.violation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ViolationViewModel(private val repository: ViolationRepository) : BaseViewModel() {

    private var disposable: Disposable? = null

    private val _data: MutableLiveData<List<ViolationModel>> = MutableLiveData()
    val data: LiveData<List<ViolationModel>> = _data

    fun getData(date: String) {
        // Cancels any earlier request, so a slow result for a previous date cannot overwrite the
        // newer one.
        disposable?.dispose()

        disposable = repository.getViolationByDate(date)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // `postValue` is needed because the result arrives on a background thread.
                    _data.postValue(it)
                },
                {
                    // errors are ignored
                }
            )
    }

    override fun onCleared() {
        // Disposing here keeps the subscription from outliving the ViewModel.
        disposable?.dispose()
        super.onCleared()
    }
}
