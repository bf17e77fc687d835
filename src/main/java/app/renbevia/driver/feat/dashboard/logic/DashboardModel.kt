package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel

/**
 * Holds the four duty timers the dashboard shows, with an all-sections emptiness check and a
 * factory for a fully empty instance.
 */
data class DashboardModel(
    val breakTime: DutyModel,
    val driveTime: DutyModel,
    val shiftTime: DutyModel,
    val cycleTime: DutyModel
) : BaseModel() {
    /**
     * This returns false as soon as any one of the four sections is not empty.
     */
    fun isEmpty(): Boolean {
        return breakTime.isEmpty() && driveTime.isEmpty() && shiftTime.isEmpty() && cycleTime.isEmpty()
    }

    companion object {
        /**
         * Each section comes from DutyModel.empty() rather than the zeroed DutyModel that
         * DashboardData.toModel uses as a fallback.
         */
        fun empty(): DashboardModel {
            return DashboardModel(
                DutyModel.empty(),
                DutyModel.empty(),
                DutyModel.empty(),
                DutyModel.empty()
            )
        }
    }
}
