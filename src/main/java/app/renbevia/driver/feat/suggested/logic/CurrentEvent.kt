/*
 * Holds one event record with a nested vehicle and string-typed fields, and converts it into a
 * CurrentSuggestedModel. The conversion parses the time, log date, odometer and engine hours into
 * typed values and flattens the vehicle into id, number and VIN. Odometer or engine hours that are
 * absent or unparseable become null.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

data class CurrentEvent(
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
    val currentEvents: SuggestedModel? = null,
) : BaseModel() {

    fun toModel(): CurrentSuggestedModel {
        // A null eventDateTime yields startTime 0L, and the raw string is still passed through as
        // eventDateTime.
        val formattedTimeMS = eventDateTime?.formatToUTCLong() ?: 0L
        val formattedLogDate = logDate?.toLogDate()
        val formattedOdometer = odometer?.toIntOrNull()
        val formattedEngineHours = engineHours?.toDoubleOrNull()
        // With no vehicle, all three vehicle fields are null.
        val vehicleObjectId = vehicleId?._id
        val vehicleNumber = vehicleId?.vehicleNumber
        val vehicleVin = vehicleId?.vin
        // endTime is fixed at 0L, and eventTime, eventEndDateTime and currentEvents are not
        // carried over.
        return CurrentSuggestedModel(
            _id = _id,
            seqId = seqId,
            startTime = formattedTimeMS,
            endTime = 0L,
            eventDateTime = eventDateTime,
            logDate = formattedLogDate,
            odometer = formattedOdometer,
            engineHours = formattedEngineHours,
            eventCode = eventCode,
            eventStatus = eventStatus,
            recordOrigin = recordOrigin,
            manualLocation = manualLocation,
            calculatedLocation = calculatedLocation,
            notes = notes,
            vehicleId = vehicleObjectId,
            vehicleNumber = vehicleNumber,
            vehicleVin = vehicleVin,
            suggestedEditEventsId = suggestedEditEventsId,
        )
    }
}
