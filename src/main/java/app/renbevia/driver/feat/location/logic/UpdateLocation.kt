/*
 * Holds one snapshot of a vehicle's location and engine readings, with every value stored as a
 * nullable String that defaults to null, so callers can set any subset by named arguments.
 */
package app.renbevia.driver.feat.location.logic

/**
 * Being a data class, equality, hashCode and copy cover all listed properties, so copy can change
 * single readings and leave the rest as they were.
 */
data class UpdateLocation(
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
)
