/*
 * Holds the edit-event reply: a message, a success flag and event data.
 */
package app.renbevia.driver.feat.event.logic

data class EditEventResponse(

	val message: String,

	val success: Boolean,

	val data: AddHosEventData
)
