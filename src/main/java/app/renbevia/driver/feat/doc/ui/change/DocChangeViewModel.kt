/*
 * Holds the doc change screen's state: the loaded DocModel and two suggestion lists, trailers and
 * shipping, each exposed as read-only LiveData over a private MutableLiveData. Construction seeds
 * data with DocModel(0L) and starts both suggestion loads on the io scheduler. get replaces the
 * model for a date, and saveToLocal writes it back and clears that date's flags in DateRepository.
 * Each load keeps its Disposable so a repeat call cancels the one before, and onCleared disposes
 * all three.
 */
package app.renbevia.driver.feat.doc.ui.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DocChangeViewModel(
    private val repository: DocRepository,
    private val dateRepository: DateRepository,
) : BaseViewModel() {

    private val _trailers = MutableLiveData<List<String>>()
    // Getters renamed on the JVM so they do not clash with getTrailers() and getShipping()
    @get:JvmName("getTrailers_2")
    val trailers: LiveData<List<String>> = _trailers

    private val _shipping = MutableLiveData<List<String>>()
    @get:JvmName("getShipping_2")
    val shipping: LiveData<List<String>> = _shipping
    
    private val _data = MutableLiveData<DocModel>()
    val data: LiveData<DocModel> = _data
    
    private var trailerDisposable: Disposable? = null
    private var shippingDisposable: Disposable? = null
    init {
        // Set synchronously, so observers already see a model before any load finishes.
        _data.value=DocModel(0L)
        getTrailers()
        getShipping()
    }
    private fun getTrailers() {
        // Disposing the previous subscription first keeps an older, slower result from overwriting
        // a newer one.
        trailerDisposable?.dispose()
        trailerDisposable = repository.getTrailersSuggestion().subscribeOn(Schedulers.io()).subscribe({
            // postValue is used because the result arrives on an io thread; the empty error
            // handler drops failures, so the list keeps its last value.
            _trailers.postValue(it)
        }, {})
    }

    private fun getShipping() {
        shippingDisposable?.dispose()
        shippingDisposable = repository.getShippingSuggestion().subscribeOn(Schedulers.io()).subscribe({
            _shipping.postValue(it)
        }, {})
    }

    private var getDisposable: Disposable? = null

    /**
     * Any failure of the local read is replaced by an empty DocModel(0L), so observers get a blank
     * model instead of the previous one.
     */
    fun get(logDate: String) {
        getDisposable?.dispose()
        getDisposable = repository.getFromLocal(logDate)

            .onErrorResumeWith(Single.just(DocModel(0L)))
            .subscribeOn(Schedulers.io())
            .subscribe({ model: DocModel ->
                _data.postValue(model)
            }, {})
    }

    fun saveToLocal(model: DocModel) {
        // Saved with sync cleared. The date is then marked uncertified and its form flag set
        // to false. A null logDate is passed as "".
        repository.saveToLocal(model.copy(sync = false))
        dateRepository.setCertified(model.logDate ?: "", false)
        dateRepository.setForm(model.logDate ?: "",false)
    }

    override fun onCleared() {
        super.onCleared()
        // The disposables are nullable because each is set only once its load starts, and get may
        // never have been called.
        getDisposable?.dispose()
        trailerDisposable?.dispose()
        shippingDisposable?.dispose()
    }
}
