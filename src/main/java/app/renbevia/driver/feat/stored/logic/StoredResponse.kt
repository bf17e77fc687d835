/*
 * Holds one stored event record as nullable values, almost all strings, with the vehicle kept as a
 * nested VehicleModel rather than as an identifier string.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

/**
 * Every property defaults to null, so a record can be built from any subset of fields, including
 * none.
 */
data class StoredResponse(
    val eventTime: String? = null,
    val id: String? = null,
    val logDate: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val eventCode: String? = null,
    val calculatedLocation: String? = null,
    val speed: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val vehicleId: VehicleModel? = null,
    val lat: String? = null,
    val lng: String? = null
) : BaseModel()
