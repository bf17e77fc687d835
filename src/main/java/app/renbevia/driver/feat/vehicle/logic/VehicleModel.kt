/*
 * Holds a vehicle's identity and readings, all optional, and converts it into a network payload.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.location.logic.LocationModel

data class VehicleModel(
    val _id: String? = null,
    val vehicleNumber: String? = null,
    val vehicleMaker: String? = null,
    val vin: String? = null,
    val odometr: Pair<Int?, Int?>? = null,
    val engineHours: Pair<Double?, Double?>? = null,
) : BaseModel() {
    /**
     * A null location sends null coordinates, but the id is still included.
     */
    fun toNetwork(location: LocationModel?) = VehicleNetwork(_id, location?.latitude, location?.longitude)
}
