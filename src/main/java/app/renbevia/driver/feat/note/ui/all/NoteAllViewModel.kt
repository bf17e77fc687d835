/*
 * Holds the note list for the all-notes screen as LiveData. The init block loads it from the
 * repository. Each setSelected call then posts a whole new list with one entry's selection
 * flipped, so observers redraw from the replaced list.
 */
package app.renbevia.driver.feat.note.ui.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.logic.NoteRepository

class NoteAllViewModel(
    private val repository: NoteRepository
) : BaseViewModel() {

    private val _data = MutableLiveData<List<NoteModel>>()
    val data: LiveData<List<NoteModel>> = _data

    private val _current = MutableLiveData<List<String>>()
    val current: LiveData<List<String>> = _current

    init {
        getDriverNotesData()
    }

    private fun getDriverNotesData() {
        _data.postValue(repository.getDriverNotesData())
    }

    /**
     * Matching is by id, so several notes can be selected at once. Tapping id 3 while nothing is
     * selected leaves only 3 selected, and tapping it again clears it.
     */
    fun setSelected(model: NoteModel) {
        _data.postValue(_data.value.orEmpty().map {
            it.copy(isSelected = if (it.id == model.id) it.isSelected.not() else it.isSelected)
        })
    }
}
