/*
 * Carries the fields of a DVIR request; each one is nullable and defaults to null, so callers set
 * only the values they have.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseModel

data class DvirRequestModel(
    val dvirId: String? = null,
    val id: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val odometer: Int? = null,
    val vehicleId: String? = null,
    val trailers: List<String>? = null,
    val vehicleDefects: List<String>? = null,
    val trailerDefects: List<String>? = null,
    val vehicleCondition: Boolean? = null,
    val isSafe: Boolean? = null,
    val location: String? = null,
    val isActive: Boolean? = null,
    val updatedAt: String? = null,
) : BaseModel()
