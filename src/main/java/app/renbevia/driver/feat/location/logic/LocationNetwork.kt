/*
 * Holds one location and vehicle-status record, with every reading kept as a nullable string, and
 * converts it into an UpdateLocation for upload. Only id and isSync stay behind in the conversion.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

data class LocationNetwork(
    val id: Long,
    val vehicleId: String? = null,
    val driverId: String? = null,
    val companyId: String? = null,
    val eldId: String? = null,
    val eventDate: String? = null,
    val vehicleMotionStatus: String? = null,
    val eldConnectionInterface: String? = null,
    val calculatedLocation: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val state: String? = null,
    val speed: String? = null,
    val heading: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val fuelLevel: String? = null,
    val totalVehicleMiles: String? = null,
    val totalEngineHours: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val vehicleMotionEventCode: String? = null,
    val motionType: String? = null,
    val isSync: Boolean? = false
) : BaseModel() {
    /**
     * Arguments are passed by position, so their order must match UpdateLocation's constructor
     * exactly. Since nearly all of them are String?, a reordering on either side would still
     * compile but silently swap values.
     */
    fun toNetwork(): UpdateLocation {
        return UpdateLocation(
            vehicleId,
            driverId,
            companyId,
            eldId,
            eventDate,
            vehicleMotionStatus,
            eldConnectionInterface,
            calculatedLocation,
            lat,
            lng,
            state,
            speed,
            heading,
            odometer,
            engineHours,
            fuelLevel,
            totalVehicleMiles,
            totalEngineHours,
            malfunctionAndDiagnosticCode,
            vehicleMotionEventCode,
            motionType
        )
    }
}
