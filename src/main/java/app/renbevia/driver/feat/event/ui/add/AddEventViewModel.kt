/*
 * Holds the add-event screen's state: the driver's notes and the resolved current location, both
 * exposed read-only as LiveData. Construction loads the notes from NoteRepository and starts one
 * asynchronous location lookup. setSelected toggles one note's selection and republishes the list,
 * and onCleared disposes the lookup.
 */
package app.renbevia.driver.feat.event.ui.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.logic.NoteRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AddEventViewModel(
    private val repository: NoteRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    private var disposable: Disposable? = null

    private val _data = MutableLiveData<List<NoteModel>>()
    val data: LiveData<List<NoteModel>> = _data

    private val _location = MutableLiveData<LocationModel>()
    val location: LiveData<LocationModel> = _location

    init {
        getDriverNotesData()
        getCurrentLocation()
    }

    fun getTimeZone(): String = userRepository.getTimeZone()

    private fun getDriverNotesData() {
        // postValue delivers the list on the main thread later, so _data.value, which setSelected
        // reads, only reflects it once that has run.
        _data.postValue(repository.getDriverNotesData())
    }

    private fun getCurrentLocation() {
        // If getLocation returns null, no lookup starts and location never gets a value.
        getLocation()?.let {
            // Missing coordinates fall back to 0.0; for example, latitude null and longitude 12.5
            // resolve (0.0, 12.5).
            val latitude = it.latitude ?: 0.0
            val longitude = it.longitude ?: 0.0
            // The subscription is kept so onCleared can dispose it if the view model is cleared
            // before the lookup ends.
            disposable = getCalculatedLocation(latitude, longitude)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                // Errors while resolving the location are ignored.
                .subscribe({ model -> _location.postValue(model) }, { })
        }
    }

    fun setSelected(model: NoteModel) {
        // Notes are matched by id, and a new list of copies is built. For example, with ids 1 and
        // 2 where only 2 is selected, setSelected on note 1 selects both, and calling it again
        // deselects 1. A list with no value yet gives an empty list.
        val value = (_data.value ?: listOf()).map { it.copy(isSelected = if (it.id == model.id) !it.isSelected else it.isSelected) }
        _data.postValue(value)
    }

    override fun onCleared() {
        // The safe call covers the case where getLocation returned null and no subscription was
        // made.
        disposable?.dispose()
        super.onCleared()
    }
}
