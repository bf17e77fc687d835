/*
 * Loads the driver's notes once, at creation, into LiveData, and setSelected rebuilds the list
 * from its current value. timeZone comes from UserRepository.
 */
package app.renbevia.driver.feat.event.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.logic.NoteRepository
import app.renbevia.driver.feat.user.logic.UserRepository

class EditEventViewModel(

    private val repository: NoteRepository,
    private val userRepository: UserRepository

) : BaseViewModel() {
    private val _data: MutableLiveData<List<NoteModel>> = MutableLiveData()
    val data: LiveData<List<NoteModel>> = _data

    init {
        getDriverNotesData()
    }

    /**
     * This is a getter, so each read asks userRepository again instead of caching the value.
     */
    val timeZone get() = userRepository.getTimeZone()

    private fun getDriverNotesData() {
        _data.postValue(repository.getDriverNotesData())
    }

    /**
     * Flips isSelected only on notes whose id equals model.id. With note 1 unselected and note 2
     * selected, passing note 2 leaves both unselected.
     */
    fun setSelected(model: NoteModel) {
        _data.postValue(
            _data.value.orEmpty().map { data ->
                data.copy(isSelected = if (data.id == model.id) !data.isSelected else data.isSelected)
            }
        )
    }
}
