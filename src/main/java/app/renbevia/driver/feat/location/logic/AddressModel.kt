/*
 * Nullable address record of dist, name and state, each defaulting to null.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

data class AddressModel(
    val dist: Double? = null,
    val name: String? = null,
    val state: String? = null
) : BaseModel()
