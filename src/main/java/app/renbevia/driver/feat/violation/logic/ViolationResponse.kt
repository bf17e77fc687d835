/*
 * Response body pairing an _id with an optional log date and entity-shaped violations.
 */
package app.renbevia.driver.feat.violation.logic

import app.renbevia.driver.base.BaseModel

data class ViolationResponse(
    val _id: String,
    val logDate: String? = null,
    val violations: List<ViolationModel>? = null
) : BaseModel()
