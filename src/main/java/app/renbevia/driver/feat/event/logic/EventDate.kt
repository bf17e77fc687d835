/*
 * Holds one event record whose fields are all nullable text, lists or a nested vehicle, and
 * converts it into an EventModel entity. Conversion is its only behavior: toEntity parses numeric
 * and date text, flattens the vehicle into its id, number and VIN, and derives the status flag
 * from the event code.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import unnamed.isStatus

/**
 * Every field defaults to null except inspection, which defaults to false, so a record with no
 * fields still constructs.
 */
data class EventDate(
    val _id: String? = null,
    val seqId: Int? = null,
    val logDate: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val eventCode: String? = null,
    val vehicleId: VehicleModel? = null,
    val eventDateTime: String? = null,
    val eventTime: String? = null, // Initially null by default
    val recordOrigin: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val trailers: List<String>? = null,
    val shippingDocuments: List<String>? = null,
    val notes: List<String>? = null,
    val certifiedRecordDate: String? = null,
    val eventEndDateTime: String? = null,
    val inspection: Boolean? = false
) : BaseModel() {
    /**
     * The caller's logDate is used instead of the record's own logDate field. eventTime is taken
     * from the argument first, then from eventDateTime converted with formatToUTCLong, and is 0
     * when both are absent. isStatus stays null when eventCode is null.
     */
    fun toEntity(
        logDate: String,
        eventTime: Long? = null
    ): EventModel {
        // Entities built here are marked synced, with startTime and endTime left at 0.
        // Non-numeric odometer or engineHours text becomes null instead of failing, and a missing
        // _id becomes an empty id.
        return EventModel(
            _id = _id ?: "",
            eventTime = eventTime ?: eventDateTime?.formatToUTCLong() ?: 0L,
            startTime = 0L,
            endTime = 0L,
            logDate = logDate,
            seqId = seqId,
            odometer = odometer?.toIntOrNull(),
            engineHours = engineHours?.toDoubleOrNull(),
            eventCode = eventCode,
            recordOrigin = recordOrigin,
            manualLocation = manualLocation,
            calculatedLocation = calculatedLocation,
            notes = notes,
            trailers = trailers,
            shippingDocuments = shippingDocuments,
            certifiedRecordDate = certifiedRecordDate?.toLogDate(),
            inspection = inspection,
            isStatus = eventCode?.let { isStatus(it) },
            isSync = true,
            vehicleId = vehicleId?._id,
            vehicleNumber = vehicleId?.vehicleNumber,
            vehicleVin = vehicleId?.vin
        )
    }
}
