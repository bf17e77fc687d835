/*
 * Holds one stored shift-timer record with an id, accumulated times, limit and restart values and
 * a timestamp, and can produce a field-by-field copy of another record.
 */
package app.renbevia.driver.feat.dashboard.hos

import app.renbevia.driver.base.BaseModel

import java.util.Date

data class ShiftEntity(
    val _id: Long = 0L,
    var accumulatedRestartTime: Int? = 0,
    var accumulatedTime: Int? = 0,
    val limitTime: Int? = 0,
    val restartTime: Int? = 0,
    var dateTime: Date? = null
) : BaseModel() {
    /**
     * The result is built only from the argument's six fields, not from the instance it is called
     * on, and is a new ShiftEntity equal to the argument.
     */
    fun toEntity(shiftTime: ShiftEntity): ShiftEntity {
        return ShiftEntity(
            shiftTime._id,
            shiftTime.accumulatedRestartTime,
            shiftTime.accumulatedTime,
            shiftTime.limitTime,
            shiftTime.restartTime,
            shiftTime.dateTime
        )
    }

}
