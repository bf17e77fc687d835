/*
 * Pairs one log date with its network-shaped violations.
 */
package app.renbevia.driver.feat.violation.logic

import app.renbevia.driver.base.BaseModel

data class ViolationListModel(
    val logDate: String,
    val violations: List<ViolationNetwork>
) : BaseModel()
