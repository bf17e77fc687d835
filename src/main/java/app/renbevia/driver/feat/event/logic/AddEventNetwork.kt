/*
 * Carries one event's values: codes, date-times, coordinates, odometer, engine hours, locations,
 * lists of notes, trailers and documents, and status flags. Every property is nullable and
 * defaults to null, except three Boolean flags that default to false, so callers can pass only the
 * fields they have.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel

/**
 * As a data class, its equality, hashing and copy() cover all twenty-three constructor properties.
 */
data class AddEventNetwork(
    val eventId: String? = null,
    val certifiedRecordDate: String? = null,
    val seqId: Int? = null,
    val eventCode: String? = null,
    val eventDateTime: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val recordOrigin: String? = null,
    val calculatedLocation: String? = null,
    val manualLocation: String? = null,
    val positioning: String? = null,
    val vehicleId: String? = null,
    val notes: List<String>? = null,
    val trailers: List<String>? = null,
    val shippingDocuments: List<String>? = null,
    val eldId: String? = null,
    val isAddEdit: Boolean? = null,
    val isEldConnected: Boolean? = false,
    val diagnosticIndicatorStatus: Boolean? = false,
    val malfunctionIndicatorStatus: Boolean? = false,
    val malfunctionAndDiagnosticCode: String? = null
) : BaseModel()
