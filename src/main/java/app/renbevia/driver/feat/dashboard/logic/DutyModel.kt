/*
 * Holds the four Int values tracked for one duty group.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel

data class DutyModel(
  var accumulatedRestartTime: Int,
  var accumulatedTime: Int,
  var limitTime: Int,
  var restartTime: Int
) : BaseModel() {
  companion object {
    fun empty() = DutyModel(0, 0, 0, 0)
  }

  /**
   * True only when all four values are zero, as after empty().
   */
  fun isEmpty() = this.accumulatedRestartTime == 0 &&
      this.accumulatedTime == 0 &&
      this.limitTime == 0 &&
      this.restartTime == 0
}
