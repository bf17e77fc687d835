/*
 * Holds one drive event's times, origin and code; only endTime is required.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel

data class DriveEventDate(
    val startTime: String? = null,
    val endTime: String,
    val recordOrigin: String? = null,
    val eventCode: String? = null
) : BaseModel()
