/*
 * Room entity for one stored violation, keyed by startTime, so saving an equal startTime replaces
 * the row.
 */
package app.renbevia.driver.feat.violation.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel

@Entity(tableName = "violations")
data class ViolationModel(
    @PrimaryKey
    val startTime: String,
    val regulation: String? = null,
    val logDate: String? = null,
    val status: String? = null,
    val sync: Boolean? = null
) : BaseModel() {
    /**
     * Drops logDate, status and sync; endTime becomes the text "null".
     */
    fun toNetwork() = ViolationNetwork(startTime, regulation, endTime = "null")
}
