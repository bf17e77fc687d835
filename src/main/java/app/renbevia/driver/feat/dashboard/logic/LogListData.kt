/*
 * Wraps an optional list of DateModel entries; logs stays null when absent, not empty.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.date.logic.DateModel

import java.util.ArrayList

data class LogListData(
    val logs: ArrayList<DateModel>? = null
) : BaseModel()
