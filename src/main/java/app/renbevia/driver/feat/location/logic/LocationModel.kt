/*
 * Named place with Double latitude and longitude and a state, every field nullable.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

data class LocationModel(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val state: String? = null,
) : BaseModel()
