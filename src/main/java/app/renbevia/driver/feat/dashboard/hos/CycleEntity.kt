/*
 * Cycle-time record with the same six fields and defaults as the break and drive records, plus a
 * copy builder.
 */
package app.renbevia.driver.feat.dashboard.hos

import app.renbevia.driver.base.BaseModel
import java.util.Date

data class CycleEntity(
    val _id: Long = 0,
    var accumulatedRestartTime: Int? = 0,
    var accumulatedTime: Int? = 0,
    val limitTime: Int? = 0,
    val restartTime: Int? = 0,
    var dateTime: Date? = null
) :BaseModel() {

    /**
     * Reads only cycleTime and never the receiver, so the result is a field-for-field copy of the
     * argument.
     */
    fun toEntity(cycleTime: CycleEntity): CycleEntity {
        return CycleEntity(
            cycleTime._id,
            cycleTime.accumulatedRestartTime,
            cycleTime.accumulatedTime,
            cycleTime.limitTime,
            cycleTime.restartTime,
            cycleTime.dateTime)
    }
}
