/*
 * Pairs a status name with a time value; both are required.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel

data class Status(
    val name: String,
    val time: Long
) : BaseModel()
