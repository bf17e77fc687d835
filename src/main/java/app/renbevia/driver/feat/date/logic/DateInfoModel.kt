/*
 * Bundles what belongs to one log date: its DateEntity row, document, events, violations,
 * co-driver, vehicles and chart points. Every field is nullable and defaults to null, so an
 * instance can be built from any subset.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import com.github.mikephil.charting.data.Entry

data class DateInfoModel(
    val logId: String? = null,
    val logDate: String? = null,
    val doc: DocModel? = null,
    val isCertified: Boolean? = null,
    val info: DateEntity? = null,
    val graph: List<Entry>? = null,
    val events: List<EventModel>? = null,
    val violations: List<ViolationModel>? = null,
    val coDriver: UserModel? = null,
    val vehicle: List<VehicleModel>? = null
) : BaseModel()
