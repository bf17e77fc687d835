/*
 * Carries an event's id, code and date-time, each an optional string.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel

data class EventSyncModel(
    val eventId: String? = null,
    val eventCode: String? = null,
    val eventDateTime: String? = null,
) : BaseModel()
