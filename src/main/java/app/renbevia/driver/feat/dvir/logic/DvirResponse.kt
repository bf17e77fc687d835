/*
 * Holds a list of DvirModel entries, empty by default instead of null.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseModel

data class DvirResponse(
    val dvirList: List<DvirModel> = listOf(),
) : BaseModel()
