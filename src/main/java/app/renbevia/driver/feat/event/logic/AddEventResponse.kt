/*
 * Holds an event id, date-time and code, each nullable and defaulting to null.
 */
package app.renbevia.driver.feat.event.logic

data class AddEventResponse(
    val eventId: String? = null,
    val eventDateTime: String? = null,
    val eventCode: String? = null
)
