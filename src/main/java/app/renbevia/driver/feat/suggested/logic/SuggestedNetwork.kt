/*
 * Converts a suggested-edit record as received from the server into the local SuggestedModel. Text
 * fields become numbers and timestamps, and the nested vehicle is flattened into its id, number
 * and VIN.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

/**
 * Server-side shape of one suggested edit. Every field except _id and seqId may be absent, and
 * vehicleId holds a whole vehicle object, not an id.
 */
data class SuggestedNetwork(
    val _id: String,
    val vehicleId: VehicleModel? = null,
    val seqId: Int,
    val logDate: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val eventCode: String? = null,
    val eventStatus: String? = null,
    val eventTime: String? = null,
    val eventDateTime: String? = null,
    val eventEndDateTime: String? = null,
    val recordOrigin: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val notes: List<String>? = null,
    val suggestedEditEventsId: String? = null,
    val currentEvents: CurrentEvent? = null
) : BaseModel() {
    /**
     * Odometer and engineHours text that fails to parse becomes null rather than an error. endTime
     * is always 0, and the nested current event goes through its own toModel.
     */
    fun toModel(): SuggestedModel {
        // startTime is taken from eventDateTime, not eventTime, and a missing value gives 0.
        return SuggestedModel(
            _id,
            seqId = seqId,
            logDate = logDate,
            odometer = odometer?.toIntOrNull(),
            engineHours = engineHours?.toDoubleOrNull(),
            eventCode = eventCode,
            eventStatus = eventStatus,
            startTime = eventDateTime?.formatToUTCLong() ?: 0,
            endTime = 0,
            recordOrigin = recordOrigin,
            manualLocation = manualLocation,
            calculatedLocation = calculatedLocation,
            notes = notes,
            vehicleId = vehicleId?._id,
            vehicleNumber = vehicleId?.vehicleNumber,
            vehicleVin = vehicleId?.vin,
            suggestedEditEventsId = suggestedEditEventsId,
            currentEvents = currentEvents?.toModel())
    }
}
