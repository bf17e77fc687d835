package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.user.logic.SettingData

/**
 * shouldFetch defaults to true and every other field to null; RefreshViewModel treats a null
 * shouldLogOut like false and reports TokenExpired.
 */
data class RefreshResponse(
    val shouldFetch: Boolean = true,
    val shouldLogOut: Boolean? = null,
    val dashboardData: DashboardModel? = null,
    val settingData: SettingData? = null,
    val logdata: DateEntity? = null,
    val docModel: DocModel? = null,
    val lastNote: String? = null,
    val status: Status? = null,
    val violation: Boolean? = null,
) : BaseModel()
