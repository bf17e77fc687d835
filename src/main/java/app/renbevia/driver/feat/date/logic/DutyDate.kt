/*
 * Pairs an optional identifier with an optional log date.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel

data class DutyDate(
    val _id: String? = null,
    val logDate: String? = null
) : BaseModel()
