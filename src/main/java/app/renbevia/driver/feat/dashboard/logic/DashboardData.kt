package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel

/**
 * Holds the dashboard payload in which each of the four duty sections may be missing. toModel
 * turns it into a DashboardModel, and it always yields all four sections.
 */
data class DashboardData(
    val id: String? = null,
    val breakTime: DutyNetwork? = null,
    val driveTime: DutyNetwork? = null,
    val shiftTime: DutyNetwork? = null,
    val cycleTime: DutyNetwork? = null,
    val currentStatus: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) : BaseModel() {
    /**
     * A missing section becomes DutyModel(0, 0, 0, 0), so a payload with only cycleTime set gives
     * three zeroed sections. The id, status and timestamp fields are dropped.
     */
    fun toModel(): DashboardModel {
        return DashboardModel(
            driveTime = driveTime?.toModel() ?: DutyModel(0, 0, 0, 0),
            breakTime = breakTime?.toModel() ?: DutyModel(0, 0, 0, 0),
            shiftTime = shiftTime?.toModel() ?: DutyModel(0, 0, 0, 0),
            cycleTime = cycleTime?.toModel() ?: DutyModel(0, 0, 0, 0)
        )
    }
}
