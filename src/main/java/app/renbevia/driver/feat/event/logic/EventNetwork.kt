/*
 * Holds one event record as a flat set of optional string fields on a BaseModel subclass.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel

/**
 * All 28 properties are nullable and default to null, so callers can set any subset by name.
 * Number-like values such as lat, lng, odometer and speed stay strings, so callers must parse
 * them. As a data class, equals and copy cover every property.
 */
data class EventNetwork(
    val locationSource: String? = null,
    val _id: String? = null,
    val dutyStatus: String? = null,
    val logDate: String? = null,
    val eventTime: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val notes: List<String>? = null,
    val timeDriven: String? = null,
    val timeOnDuty: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val speed: String? = null,
    val version: String? = null,
    val totalVehicleMiles: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val recordOrigin: String? = null,
    val calculatedLocation: String? = null,
    val manualLocation: String? = null,
    val positioning: String? = null,
    val vehicleId: String? = null,
    val location: String? = null,
    val logId: String? = null,
    val state: String? = null,
    val appType: String? = null,
    val eldId: String? = null,
    val eventDateTime: String? = null,
    val eventId: String? = null
) : BaseModel()
