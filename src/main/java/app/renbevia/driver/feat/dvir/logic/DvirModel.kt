/*
 * Holds a DVIR record as the app uses it, with the full vehicle nested inside. It is converted to
 * the flatter DvirRequestModel before saving.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

/**
 * Every field is nullable and defaults to null, so a model can be built from only its first
 * positional argument, dvirId.
 */
data class DvirModel(
    val dvirId: String? = null,
    val _id: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val odometer: Int? = null,
    val vehicleId: VehicleModel? = null,
    val trailers: List<String>? = null,
    val vehicleDefects: List<String>? = null,
    val trailerDefects: List<String>? = null,
    val vehicleCondition: Boolean? = null,
    val isSafe: Boolean? = null,
    val isResolved: Boolean? = null,
    val location: String? = null,
    val isActive: Boolean? = null,
    val updatedAt: String? = null,
) : BaseModel() {
    /**
     * Drops dvirId, isResolved, isActive and updatedAt. The nested vehicle is
     * reduced to its _id, and a null vehicle sends a null vehicleId.
     */
    fun toNetwork(): DvirRequestModel {
        // The request id is taken from _id, not from dvirId, so a model without _id sends a null
        // id.
        return DvirRequestModel(
            id = _id,
            lat = lat,
            lng = lng,
            odometer = odometer,
            vehicleId = vehicleId?._id,
            trailers = trailers,
            vehicleDefects = vehicleDefects,
            trailerDefects = trailerDefects,
            vehicleCondition = vehicleCondition,
            isSafe = isSafe,
            location = location,
        )
    }
}
