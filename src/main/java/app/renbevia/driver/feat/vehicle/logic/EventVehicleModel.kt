/*
 * Carries an optional vehicle number, id and VIN, each null unless set.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseModel

data class EventVehicleModel (
    val vehicleNumber: String? = null,
    val vehicleId: String? = null,
    val vehicleVin: String? = null
) : BaseModel()
