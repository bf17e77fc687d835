/*
 * Payload pairing a vehicle id with optional latitude and longitude.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseModel

data class VehicleNetwork(
    val vehicleId : String? = null,
    val lat : Double? = null,
    val lng : Double? = null
) : BaseModel()
