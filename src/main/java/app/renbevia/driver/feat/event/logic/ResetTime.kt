/*
 * Holds an optional locationSource and _id, both null unless given.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel

data class ResetTime(val locationSource: String? = null, val _id: String? = null): BaseModel()
