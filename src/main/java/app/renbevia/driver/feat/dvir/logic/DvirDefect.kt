/*
 * One defect choice: its name, body-area group, Vehicle or Trailer type, and selection flag.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseModel

data class DvirDefect(
    val name: String? = null,
    val group: String? = null,
    val type: String? = null,
    val isSelected: Boolean = false,
) : BaseModel()
