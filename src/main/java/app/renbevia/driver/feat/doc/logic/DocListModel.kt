/*
 * Wraps a nullable list of DocNetwork entries as a BaseModel.
 */
package app.renbevia.driver.feat.doc.logic

import app.renbevia.driver.base.BaseModel

data class DocListModel(
    val offlineTrailersAndShipping: List<DocNetwork>? = null
) : BaseModel()
