/*
 * Holds recent and full vehicle lists from the local table; either may be null.
 */
package app.renbevia.driver.feat.vehicle.logic

data class VehicleDBResponse(
        val recentVehicle: List<VehicleData>? = null,
        val allVehicle: List<VehicleData>? = null
)
