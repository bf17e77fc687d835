/*
 * Note entry that is never changed in place: isSelected starts false, and toggling it produces a
 * copy.
 */
package app.renbevia.driver.feat.note.logic

import app.renbevia.driver.base.BaseModel

data class NoteModel(
    val id: Long,
    val value: String,
    val isSelected: Boolean = false
) : BaseModel()
