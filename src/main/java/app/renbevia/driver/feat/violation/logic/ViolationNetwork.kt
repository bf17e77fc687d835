/*
 * Outgoing violation shape; endTime defaults to the text "null", not a null value.
 */
package app.renbevia.driver.feat.violation.logic

import app.renbevia.driver.base.BaseModel

data class ViolationNetwork(
    val startTime: String,
    val regulation: String? = null,
    val logDate: String? = null,
    val endTime: String = "null",
) : BaseModel()
