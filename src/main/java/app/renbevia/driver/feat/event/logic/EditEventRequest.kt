/*
 * Carries the body of the edit-event request; every field is nullable and defaults to null, so a
 * request can be built from any subset.
 */
package app.renbevia.driver.feat.event.logic

data class EditEventRequest(

	val eventId: String? = null,

	val lng: String? = null,

	val lat: String? = null,

	val positioning: String? = null,

	val eldId: String? = null,

	val vehicleId: String? = null,

	val eventCode: String? = null,

	val notes: List<String>? = null,

	val logDate: String? = null,

	val eventDateTime: String? = null,

	val isEldConnected: Boolean? = null,

	val manualLocation: String? = null,

	val seqId: Int? = null
)
