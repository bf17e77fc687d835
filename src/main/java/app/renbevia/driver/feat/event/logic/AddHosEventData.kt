/*
 * Wraps a single event id string that is required and non-null.
 */
package app.renbevia.driver.feat.event.logic

data class AddHosEventData(
    val eventId: String
)
