/*
 * Bundles the break, drive, shift and cycle records into one BaseModel value.
 */
package app.renbevia.driver.feat.dashboard.hos

import app.renbevia.driver.base.BaseModel

data class ResetHOSTimeModel(
    val breakTime: BreakEntity,
    val driveTime: DriveEntity,
    val shiftTime: ShiftEntity,
    val cycleTime: CycleEntity
) :BaseModel(){

    /**
     * Copies only the argument passed in and reads none of the four held records, so the result
     * equals breakTime field for field.
     */
    fun toBreakEntity(breakTime: BreakEntity): BreakEntity {
        return BreakEntity(
            breakTime._id,
            breakTime.accumulatedRestartTime,
            breakTime.accumulatedTime,
            breakTime.limitTime,
            breakTime.restartTime,
            breakTime.dateTime)
    }

}
