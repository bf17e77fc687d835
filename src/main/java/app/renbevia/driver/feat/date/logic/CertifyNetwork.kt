/*
 * Pairs a list of log dates with an event time string; DateEntity.toCertifyNetwork builds one
 * holding a single date.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel

data class CertifyNetwork(
    val logDates: List<String>? = null,
    val eventTime: String? = null,
) : BaseModel()
