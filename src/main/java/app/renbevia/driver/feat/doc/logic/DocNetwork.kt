/*
 * Carries a log date with trailer and shipping document lists; DocModel.toNetwork builds it.
 */
package app.renbevia.driver.feat.doc.logic

import app.renbevia.driver.base.BaseModel

data class DocNetwork(
    val logDate: String? = null,
    val trailers: List<String>? = null,
    val shippingDoc: List<String>? = null
) : BaseModel()
