/*
 * One item in the trailer-certify upload, holding optional certification date, trailer document,
 * event time and type. Every field defaults to null.
 */
package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocNetwork

data class OfflineModel(
    val certifiesData: DateEntity? = null,
    val trailersData: DocNetwork? = null,
    val eventTime: String? = null,
    val type: String? = null,
) : BaseModel()
