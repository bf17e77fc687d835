package app.renbevia.driver.feat.dvir.ui.defect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dvir.logic.DvirDefect
import app.renbevia.driver.feat.dvir.logic.DvirRepository

class DVIRDefectViewModel(
    private val repo: DvirRepository
) : BaseViewModel() {

    private val _data = MutableLiveData<List<DvirDefect>>()
    val data: LiveData<List<DvirDefect>> = _data

    /**
     * Loads the defects of one type and marks, for each name in selected, the first entry of that
     * name not yet marked (names repeat across groups, and the form keeps names only).
     */
    fun getData(type: String, selected: List<String>) {
        val left = selected.toMutableList()
        _data.value = repo.getDefects(type).map { it.copy(isSelected = it.name != null && left.remove(it.name)) }
    }

    /**
     * Toggles one entry (matched by name and group) and posts a new list, since the adapter only
     * redraws when its list is reassigned.
     */
    fun setSelected(defect: DvirDefect) {
        _data.value = _data.value?.map {
            if (it.name == defect.name && it.group == defect.group) it.copy(isSelected = !it.isSelected) else it
        }
    }
}
