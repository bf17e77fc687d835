/*
 * Holds nullable duty-time values and turns them into a DutyModel.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel

data class DutyNetwork(
    var accumulatedRestartTime: Int? = null,
    var accumulatedTime: Int? = null,
    var limitTime: Int? = null,
    var restartTime: Int? = null
) : BaseModel() {
    /**
     * Each missing value becomes 0, so a null limitTime gives limitTime = 0 in the model.
     */
    fun toModel() = DutyModel(
        accumulatedRestartTime = accumulatedRestartTime ?: 0,
        accumulatedTime = accumulatedTime ?: 0,
        limitTime = limitTime ?: 0,
        restartTime = restartTime ?: 0,
    )
}
