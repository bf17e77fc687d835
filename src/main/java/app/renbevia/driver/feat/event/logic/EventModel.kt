/*
 * Holds one logged duty event with its timing, vehicle, location and diagnostic fields, and
 * converts it into two request shapes: AddEventNetwork for adding or editing an event under an id,
 * and EventNetwork, whose time field depends on an offline flag. It also measures how much of the
 * event falls inside one log day in a given time zone. An endTime of 0 marks an event with no end
 * yet, which getDuration resolves against the current day and time.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.ext.getLongTimeInUTC

data class EventModel(
    val _id: String,
    val eventTime: Long,
    val endTime: Long,
    val startTime: Long,
    val logDate: String? = null,
    val seqId: Int? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val eventCode: String? = null,
    val dutyStatus: String? = null,
    val eventStatus: String? = null,
    val recordOrigin: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val notes: List<String>? = null,
    val trailers: List<String>? = null,
    val shippingDocuments: List<String>? = null,
    val certifiedRecordDate: String? = null,
    val version: String? = null,
    val timeDriven: String? = null,
    val timeOnDuty: String? = null,
    val locationSource: String? = null,
    val speed: String? = null,
    val vehicleVin: String? = null,
    val vehicleId: String? = null,
    val vehicleNumber: String? = null,
    val state: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val positioning: String? = null,
    val eventDuration: Long? = null,
    val isStatus: Boolean? = false,
    val inspection: Boolean? = false,
    val isSync: Boolean? = false,
    val isEldConnected: Boolean? = false,
    val diagnosticIndicatorStatus: Boolean? = false,
    val malfunctionIndicatorStatus: Boolean? = false,
    val malfunctionAndDiagnosticCode: String? = null
) : BaseModel() {


    // A null odometer or engine hours becomes an empty string, and isAddEdit is either true or
    // null, never false.
    fun toAddNetwork(eventId: String?, isAddEditEvent: Boolean): AddEventNetwork {
        return AddEventNetwork(
            eventId = eventId,
            certifiedRecordDate = this.certifiedRecordDate,
            seqId = this.seqId,
            eventCode = this.eventCode,
            eventDateTime = eventTime.formatToUTCString(),
            lat = latitude?.toString(),
            lng = longitude?.toString(),
            notes = this.notes,
            odometer = this.odometer?.toString() ?: "",
            engineHours = this.engineHours?.toString() ?: "",
            recordOrigin = this.recordOrigin,
            calculatedLocation = this.calculatedLocation,
            manualLocation = this.manualLocation,
            positioning = this.positioning,
            vehicleId = this.vehicleId,
            trailers = this.trailers,
            shippingDocuments = this.shippingDocuments,
            eldId = this.eldId,
            isAddEdit = if (isAddEditEvent) true else null,
            diagnosticIndicatorStatus = this.diagnosticIndicatorStatus,
            malfunctionIndicatorStatus = this.malfunctionIndicatorStatus,
            malfunctionAndDiagnosticCode = this.malfunctionAndDiagnosticCode,
            isEldConnected = this.isEldConnected,
        )
    }

    // The event code fills the dutyStatus field, and exactly one of eventTime or eventDateTime is
    // set: eventTime when offline, eventDateTime otherwise. Speed defaults to "0", version and
    // appType are fixed values, and an empty or null eldId is sent as null.
    fun toNetwork(isOffline: Boolean): EventNetwork {
        return EventNetwork(
            locationSource = this.locationSource,
            dutyStatus = this.eventCode,
            logDate = logDate,
            eventTime = if (isOffline) eventTime.formatToUTCString() else null,
            eventDateTime = if (!isOffline) eventTime.formatToUTCString() else null,
            lat = latitude?.toString(),
            lng = longitude?.toString(),
            notes = notes,
            timeDriven = timeDriven,
            timeOnDuty = timeOnDuty,
            odometer = odometer?.toString() ?: "",
            engineHours = engineHours?.toString() ?: "",
            speed = speed ?: "0",
            version = "2.0.9",
            totalVehicleMiles = totalVehicleMiles,
            malfunctionAndDiagnosticCode = malfunctionAndDiagnosticCode,
            recordOrigin = recordOrigin,
            calculatedLocation = calculatedLocation,
            manualLocation = manualLocation,
            positioning = positioning,
            vehicleId = vehicleId,
            state = state,
            appType = "Android",
            eldId = if (eldId?.isNotEmpty() == true) eldId else null
        )
    }


    /**
     * Time this event covers within the given log day, clipped to the day's bounds;
     * an open event on the current day runs up to now.
     */
    fun getDuration(logDate: String, timeZone: String): Long {
        val startLogDate = dayToTime(logDate, timeZone)
        // The day's end is its start plus 86,400,000 ms (24 hours), so the window is
        // [startLogDate, endLogDate].
        val endLogDate = dayToTime(logDate, timeZone) + 1000 * 60 * 60 * 24
        // For an event that began before this log day, counting starts at the day's start. For
        // example, a start 5 h before the day and an end 3 h into it gives 3 h.
        return if (startTime < startLogDate) {
            if (endTime != 0L) {
                if (endTime <= endLogDate) {
                    endTime - startLogDate
                } else {
                    // An event that spans past the whole day counts the full 24 hours.
                    endLogDate - startLogDate
                }
            } else {
                // An open event on a past log day counts to the end of that day. On the current
                // day it counts up to now.
                if (currentDate(timeZone) != logDate) {
                    endLogDate - startLogDate
                } else {
                    getLongTimeInUTC() - startLogDate
                }
            }
        } else {
            // An open event has endTime 0, which is never above endLogDate, so it falls through to
            // the open-event branch below.
            if (endTime > endLogDate) {
                // The event started inside the day but ends after it, so it is clipped at the
                // day's end.
                endLogDate - startTime
            } else {
                if (endTime != 0L) {
                    endTime - startTime
                } else {
                    // This applies the same rule as above, past day versus today, but measured
                    // from the event's own start.
                    if (currentDate(timeZone) != logDate) {
                        endLogDate - startTime
                    } else {
                        getLongTimeInUTC() - startTime
                    }
                }
            }
        }
    }
}
