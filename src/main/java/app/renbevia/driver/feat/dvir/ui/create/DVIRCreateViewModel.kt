/*
 * Loads the user's current doc and a calculated current location as soon as it is built, and
 * submits a DVIR to the repository. Results reach the UI as LiveData. Each RxJava stream keeps its
 * own disposable, which is disposed before the stream is restarted, and onCleared disposes all
 * three. _doc is declared before the init block, so it already holds the repository's cached doc
 * when getDoc starts the network refresh.
 */
package app.renbevia.driver.feat.dvir.ui.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.dvir.logic.DvirModel
import app.renbevia.driver.feat.dvir.logic.DvirRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DVIRCreateViewModel(
    private val userRepository: UserRepository,
    private val repository: DvirRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var docDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    var trailer: String? = null
    private val _location = MutableLiveData<LocationModel>()
    val location: LiveData<LocationModel> = _location
    private val _doc = MutableLiveData<DocModel?>()
      .apply {
        value = userRepository.doc
      }
    // Getter renamed on the JVM so it does not clash with getDoc()
    @get:JvmName("getDoc_2")
    val doc: LiveData<DocModel?> = _doc

    init {
      getCurrentLocation()
      getDoc()
    }

    /**
     * Runs on the io scheduler, so results are posted with postValue rather than set. Errors are
     * ignored, so _doc keeps its cached value.
     */
    private fun getDoc() {
        docDisposable?.dispose()
        docDisposable = repository.getDoc(userRepository.getTimeZone())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Trailers ["A","B"] become "A,B". Null trailers leave trailer null.
                trailer = it.trailers?.joinToString(",")
                println("www: trailer: $trailer")
                _doc.postValue(it)

            }, {

            })
    }

    private fun getCurrentLocation() {
        // If getLocation returns null, no lookup starts and location never emits.
        getLocation()?.let {
            locationDisposable?.dispose()
            locationDisposable = getCalculatedLocation(
                it.latitude ?: 0.0,
                it.longitude ?: 0.0
            )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                _location.postValue(it)
            }, {

            })
        }
    }

    /**
     * Each call returns a fresh LiveData. Disposing the earlier request means the LiveData from a
     * previous call may never receive a value.
     */
    fun create(model: DvirModel) : LiveData<ActionState> {
        val data = MutableLiveData<ActionState>()
        disposable?.dispose()
        disposable = repository.create(userRepository.getUser(), model)
            .subscribeOn(Schedulers.io())
            .subscribe({
                when(it.code()) {
                    200 -> {
                        data.postValue(ActionState.Success)
                    }
                    401 -> {
                        // On 401 the user is logged out and nothing is posted to data, so
                        // observers get no state.
                        AppNotificationCenter.logOut()
                    }
                    else -> {
                        data.postValue(ActionState.ConnectionError)
                    }
                }
            }, {
                data.postValue(ActionState.ConnectionError)
            })
        return data
    }

    override fun onCleared() {
        disposable?.dispose()
        docDisposable?.dispose()
        locationDisposable?.dispose()
        super.onCleared()
    }
}
