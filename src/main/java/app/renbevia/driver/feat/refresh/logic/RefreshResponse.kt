package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.user.logic.SettingData

/**
 * fetched defaults to true and every other field to null; RefreshViewModel treats a null isLogged
 * like false and reports TokenExpired.
 */
data class RefreshResponse(
    val fetched: Boolean = true,
    val isLogged: Boolean? = null,
    val dashboard: DashboardModel? = null,
    val settings: SettingData? = null,
    val date: DateEntity? = null,
    val doc: DocModel? = null,
    val notes: String? = null,
    val status: Status? = null,
    val violation: Boolean? = null,
) : BaseModel()
