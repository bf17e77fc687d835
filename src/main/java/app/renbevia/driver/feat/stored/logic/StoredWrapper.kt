/*
 * Groups StoredNetwork events under optional vehicleId and eldId values; events has no default and
 * cannot be null.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel

data class StoredWrapper(
    val vehicleId: String? = null,
    val eldId: String? = null,
    val events: List<StoredNetwork>
) : BaseModel()
